/*
 * Singleton that reads a remote-config string, trims it and parses it as a long. A value that does
 * not parse as a long gives 0.
 */
package app.lookup;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Reads the load delay that the remote config sets under a key (AdAdapterBase.getLoadDelay).
 */
public final class AppLookup {
    private static final AppLookup INSTANCE = new AppLookup();

    public static AppLookup getInstance() {
        return INSTANCE;
    }

    public long getDelay(String key) {
        try {
            // Example: " 1500 " trims to "1500" and gives 1500.
            return Long.parseLong(FirebaseRemoteConfig.getInstance().getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
