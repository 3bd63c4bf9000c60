/*
 * Static helpers: one forwards a call to StringUtils, the others build strings with a
 * StringBuilder.
 */
package helpers;

import util.StringUtils;

/**
 * The billing repository's string helpers; throwUninitialized is util.StringUtils's.
 */
public final class StringHelpers {
    public static void throwUninitialized(Object codec, byte[] data, byte[] key) {
        StringUtils.throwUninitialized(codec, data, key);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder().append(start);
    }

    /**
     * Appends both parts to the given builder and returns its whole content, so text already in it
     * comes first: concat(newBuilder("a"), "b", "c") gives "abc".
     */
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
