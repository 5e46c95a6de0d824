/*
 * Exposes the C2D_MESSAGE permission name, built from this package name plus
 * ".permission.C2D_MESSAGE".
 */
package br.com.bririvia.clinicapp.institutodeolhosdebelm;

public final class Manifest { 
    public static final class permission { 
        public static final String C2D_MESSAGE="br.com.bririvia.clinicapp.institutodeolhosdebelm.permission.C2D_MESSAGE";
}
}
