// Stand-in for Firebase Installations' FirebaseInstallations: keeps one local entry, registers with no server.
package com.google.firebase.installations;

import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;

public final class FirebaseInstallations {
    public static final Object lockGenerateFid = new Object();

    public final FirebaseApp firebaseApp;
    public final PersistedInstallation persistedInstallation = new PersistedInstallation();
    public final Utils utils = new Utils();

    public FirebaseInstallations(FirebaseApp app) {
        firebaseApp = app;
    }

    public void b() {
        Log.i("FirebaseInstallations", "registration skipped: no server here");
    }

    public PersistedInstallationEntry registerFidWithServer(PersistedInstallationEntry entry) {
        // Returned unchanged; the real call registers with the server and returns an updated
        // entry.
        return entry;
    }

    public PersistedInstallationEntry fetchAuthTokenFromServer(PersistedInstallationEntry entry) throws FirebaseInstallationsException {
        return entry;
    }

    public void insertOrUpdatePrefs(PersistedInstallationEntry entry) {
        synchronized (lockGenerateFid) {
            persistedInstallation.insertOrUpdatePersistedInstallationEntry(entry);
        }
    }

    public void updateFidListener(PersistedInstallationEntry previous, PersistedInstallationEntry current) {
    }

    public void updateCacheFid(String id) {
    }

    public void triggerOnException(Exception e) {
        Log.w("FirebaseInstallations", "installation failed", e);
    }

    /**
     * Empty, so pending listeners never finish, unlike the real call.
     */
    public void triggerOnStateReached(PersistedInstallationEntry entry) {
    }
}
