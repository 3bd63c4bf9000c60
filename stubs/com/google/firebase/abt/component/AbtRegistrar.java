// Stand-in for Firebase A/B testing's registrar: there is no A/B testing here.
package com.google.firebase.abt.component;

import C4.A_2;

public final class AbtRegistrar {
    private AbtRegistrar() {
    }

    public static Object a(A_2 container) {
        return null;
    }
}
