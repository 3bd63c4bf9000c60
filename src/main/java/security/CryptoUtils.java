/*
 * decrypt returns value exactly as given, null included, and never reads key.
 */
package security;

/**
 * Pass-through: the app encrypts its cached remote-config values, but its cipher and key are hidden
 * strings that are not decoded here, so decrypt returns its input unchanged and KEY is left empty.
 */
public final class CryptoUtils {
    public static final String KEY = "";

    public static String decrypt(String value, String key) {
        return value;
    }
}
