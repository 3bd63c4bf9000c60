/*
 * Passes the single element to Kotlin's listOf and returns the one-element list.
 */
package app.util;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** kotlin's listOf under the name the launch coroutines call it by. */
public final class ListHelper {

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }
}
