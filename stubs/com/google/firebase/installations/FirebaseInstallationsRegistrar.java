// Stand-in for Firebase Installations' registrar: the installations of the default app.
package com.google.firebase.installations;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.RestrictedComponentContainer;

public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {
    }

    public static Object a(RestrictedComponentContainer container) {
        return new FirebaseInstallations(FirebaseApp.getInstance());
    }
}
