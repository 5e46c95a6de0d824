/*
 * Checks each app variant under one Robolectric runner, which loads the manifest that the test's
 * @Config names along with that app's packaged resources. Every test runs the same check. The
 * launcher must resolve to the package's MainActivity, and that screen must show the activity
 * title. Every R field must resolve to a resource of that package, and the package must own its
 * C2D_MESSAGE permission.
 */
package br.com.bririvia.clinicapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.internal.ManifestFactory;
import org.robolectric.internal.ManifestIdentifier;

@RunWith(AppsTest.AppRunner.class)
public class AppsTest {
    /** Runs each test on the app that its @Config names, with the resources packaged into target/APP.ap_. */
    public static class AppRunner extends RobolectricTestRunner {
        public AppRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected ManifestFactory getManifestFactory(Config config) {
            Path manifest = Paths.get(config.manifest());
            // The folder holding the manifest names the resource file, so
            // src/X/AndroidManifest.xml maps to target/X.ap_.
            Path apk = Paths.get("target", manifest.getParent().getFileName() + ".ap_");
            // Only the manifest and the packaged resources are given, and the lambda ignores its
            // argument.
            return c -> new ManifestIdentifier(null, manifest, null, null, null, apk);
        }
    }

    @Test @Config(manifest = "src/soltalin/AndroidManifest.xml")
    public void soltalin() throws Exception { check(); }

    @Test @Config(manifest = "src/cpco/AndroidManifest.xml")
    public void cpco() throws Exception { check(); }

    @Test @Config(manifest = "src/hospitalribeiropreto/AndroidManifest.xml")
    public void hospitalribeiropreto() throws Exception { check(); }

    @Test @Config(manifest = "src/institutodeolhosdebelm/AndroidManifest.xml")
    public void institutodeolhosdebelm() throws Exception { check(); }

    @Test @Config(manifest = "src/univision/AndroidManifest.xml")
    public void univision() throws Exception { check(); }

    private static void check() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String pkg = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        // If the manifest declares no launcher activity, this call returns null and the test fails
        // here.
        String start = pm.getLaunchIntentForPackage(pkg).getComponent().getClassName();
        assertEquals(pkg + ".MainActivity", start);
        Activity activity = Robolectric.buildActivity(Class.forName(start).asSubclass(Activity.class)).setup().get();
        // The first child of the content view is the TextView that MainActivity set as its
        // content.
        TextView name = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getTitle(), name.getText().toString());
        // A field such as R.string.app_name must resolve to pkg:string/app_name, which proves each
        // id belongs to this app's package.
        for (Class<?> type : Class.forName(pkg + ".R").getDeclaredClasses()) {
            for (Field id : type.getFields()) {
                assertEquals(pkg + ":" + type.getSimpleName() + "/" + id.getName(),
                        context.getResources().getResourceName(id.getInt(null)));
            }
        }
        // The generated Manifest class must declare C2D_MESSAGE, and the permission it names must
        // be owned by this package.
        Field permission = Class.forName(pkg + ".Manifest$permission").getField("C2D_MESSAGE");
        assertEquals(pkg, pm.getPermissionInfo((String) permission.get(null), 0).packageName);
    }
}
