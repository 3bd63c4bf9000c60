/*
 * Four entry points share one throwing path through XorCipher.xorDecode, and appendClosed is a
 * separate helper for builders.
 */
package util;

import crypto.XorCipher;

import kotlin.jvm.internal.Intrinsics;

/**
 * The billing module's string helpers. throwUninitialized, fail, throwMissing and logMissing are one
 * behaviour under the names their callers use: each throws Kotlin's "lateinit property ... has not
 * been initialized" with the name the given bytes decode to.
 */
public final class StringUtils {
    public static void throwUninitialized(Object codec, byte[] data, byte[] key) {
        // Never returns normally: the name is decoded first, so a failure inside xorDecode
        // surfaces in place of the property exception.
        Intrinsics.throwUninitializedPropertyAccessException(XorCipher.xorDecode(data, key));
    }

    public static void fail(Object codec, byte[] data, byte[] key) {
        throwUninitialized(codec, data, key);
    }

    public static void throwMissing(Object codec, byte[] data, byte[] key) {
        throwUninitialized(codec, data, key);
    }

    public static void logMissing(Object codec, byte[] data, byte[] key) {
        throwUninitialized(codec, data, key);
    }

    public static String appendClosed(StringBuilder builder, String value, char close) {
        // Mutates the builder and returns its whole contents: a builder holding "a(" with value
        // "b" and close ')' gives "a(b)".
        return builder.append(value).append(close).toString();
    }
}
