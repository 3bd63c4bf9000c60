// Stand-in for Firebase Installations' PersistedInstallation: the persisted entry, kept in memory.
package com.google.firebase.installations.local;

public final class PersistedInstallation {
    private PersistedInstallationEntry entry = new PersistedInstallationEntry(null, 0);

    public PersistedInstallationEntry readPersistedInstallationEntryValue() {
        return entry;
    }

    public PersistedInstallationEntry insertOrUpdatePersistedInstallationEntry(PersistedInstallationEntry entry) {
        this.entry = entry;
        return entry;
    }
}
