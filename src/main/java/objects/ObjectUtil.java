package objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * kotlin-stdlib's Intrinsics.areEqual under the name AdPlaybackState uses (adapter of the real one).
 */
public final class ObjectUtil {
    private ObjectUtil() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
