/*
 * next("abc") returns "bc"; each further call drops one more leading character.
 */
package mapping;

/**
 * Steps a remote-config key: the key without its first character.
 */
public final class RemoteConfigKeys {
    public static String next(String key) {
        return key.substring(1);
    }
}
