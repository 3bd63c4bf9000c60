// Stand-in for Firebase Installations' registrar: the installations of the default app.
package com.google.firebase.installations;

import C4.A_2;

import app.startup.FirebaseAppHolder;

public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {
    }

    public static Object a(A_2 container) {
        return new installation.c(FirebaseAppHolder.getInstance());
    }
}
