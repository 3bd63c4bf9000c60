/*
 * Both methods open the same private file (mode 0, MODE_PRIVATE) on every call, and prefsName must
 * be set before either is used. writeValue saves with apply, so the write finishes in the
 * background.
 */
package prefs;

import android.content.Context;

/**
 * The billing repository's key-value store: string values in the SharedPreferences file named prefsName.
 */
public final class PrefsStore {
    public static String prefsName;

    private PrefsStore() {
    }

    public static String readValue(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(prefsName, 0).getString(key, defaultValue);
    }

    /** A null value removes the key. */
    public static void writeValue(Context context, String key, String value) {
        context.getSharedPreferences(prefsName, 0).edit().putString(key, value).apply();
    }
}
