/*
 * Shows the app's name, taken from its string resources, as a single TextView that fills the
 * launch screen's content area.
 */
package br.com.bririvia.clinicapp.institutodeolhosdebelm;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        name.setText(R.string.app_name);
        setContentView(name);
    }
}
