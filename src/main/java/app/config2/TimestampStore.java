/*
 * Process-wide singleton that records a history of timestamps for each key in string preferences.
 * getInstance creates the one instance lazily and keeps only the application context.
 * recordTimestamp reads the string stored under keyPrefix plus the key, appends a separator and
 * the current time in milliseconds, and writes it back. The static key strings are decoded once,
 * when the class is initialized.
 */
package app.config2;

import android.content.Context;

import crypto.XorCipher;
import helpers.StringHelpers;
import app.support.AppUtils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TimestampStore {

    public static TimestampStore instance;
    public final Context appContext;
    public String lastValue = "";
    public boolean enabled = true;
    public static final String primaryKey;
    public static final String secondaryKey;
    public static final String tertiaryKey;
    public static final String keyPrefix;

    static {
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        primaryKey = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        secondaryKey = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        tertiaryKey = XorCipher.xorDecode(new byte[]{}, new byte[]{});
        keyPrefix = XorCipher.xorDecode(new byte[]{}, new byte[]{});
    }

    public TimestampStore(Context context) {
        // Keeping the application context means the singleton holds no Activity or other
        // short-lived context.
        this.appContext = context.getApplicationContext();
    }

    /**
     * synchronized on the class, so two threads cannot create two instances. Only the first
     * caller's context is used; later contexts are ignored.
     */
    public static synchronized TimestampStore getInstance(Context context) {
        if (instance == null) {
            instance = new TimestampStore(context);
        }
        return instance;
    }

    /** Appends the current time to the list of timestamps stored under the given key. */
    public final void recordTimestamp(String key) {
        // Each key gets its own preference entry, named keyPrefix followed by the key.
        String keyPref = StringHelpers.concat(new StringBuilder(), keyPrefix, key);
        String currentTimeStr = AppUtils.getStringPref(appContext, keyPref);
        long currentTime = System.currentTimeMillis();
        String value;
        // The first timestamp is stored on its own. Later ones are joined with a separator: stored
        // "5" at time 7 becomes "5", the separator, then "7".
        if (currentTimeStr.isEmpty()) {
            value = String.valueOf(currentTime);
        } else {
            StringBuilder builder = StringHelpers.newBuilder(currentTimeStr);
            byte[] separator = {42};
            byte first = separator[0];
            XorCipher.xorDecode(separator, new byte[]{});
            Charset charset = StandardCharsets.UTF_8;
            value = builder.append(new String(separator, charset)).append(currentTime).toString();
        }
        AppUtils.putStringPref(appContext, keyPref, value);
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
    }
}
