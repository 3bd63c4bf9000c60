package text;

import kotlin.jvm.internal.Intrinsics;

/**
 * kotlin-stdlib's Intrinsics.stringPlus under the name AdPlaybackState uses (adapter of the real one).
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }
}
