// Stand-in for Firebase Installations' Utils: decides whether an entry needs a new token.
package com.google.firebase.installations;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public final class Utils {
    public boolean isAuthTokenExpired(PersistedInstallationEntry entry) {
        // Expiry time is not checked, unlike the real method.
        return entry.firebaseInstallationId == null;
    }
}
