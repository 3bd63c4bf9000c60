package app.security;

/**
 * The same pass-through as security.CryptoUtils, under the name DispatchRunnable reads: returns its input unchanged.
 */
public final class CryptoUtils {
    public static final String key = security.CryptoUtils.KEY;

    public static String decrypt(String value, String key) {
        return security.CryptoUtils.decrypt(value, key);
    }
}
