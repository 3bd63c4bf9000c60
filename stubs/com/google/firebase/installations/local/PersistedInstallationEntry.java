// Stand-in for Firebase Installations' PersistedInstallationEntry.
package com.google.firebase.installations.local;

public final class PersistedInstallationEntry {
    /** The installation id. */
    public final String firebaseInstallationId;
    /** The registration status: 1 attempt migration, 2 not generated, 3 unregistered, 4 registered, 5 register error. */
    public final int registrationStatus;

    public PersistedInstallationEntry(String id, int status) {
        firebaseInstallationId = id;
        registrationStatus = status;
    }
}
