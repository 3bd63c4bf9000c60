package app.task;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Hands on to kotlin-stdlib's collection builders. */
public final class Collections2 {
    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }
}
