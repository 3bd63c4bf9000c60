// Stand-in for Firebase A/B testing's registrar: there is no A/B testing here.
package com.google.firebase.abt.component;

import com.google.firebase.components.RestrictedComponentContainer;

public final class AbtRegistrar {
    private AbtRegistrar() {
    }

    public static Object a(RestrictedComponentContainer container) {
        return null;
    }
}
