/*
 * Static helpers that wrap single platform calls: they create a new or already completed
 * CompletableFuture, complete a future exceptionally, and return a media notification style, the
 * ICU UTC time zone and the hand pointer icon.
 */
package app.future;

import kotlin.collections.EmptyList;

import android.app.Notification;
import android.content.Context;
import android.icu.util.TimeZone;
import android.view.PointerIcon;

import java.util.concurrent.CompletableFuture;

public abstract class PlatformHelper {
    public static CompletableFuture createFuture() {
        // The returned future stays incomplete until someone completes it.
        return new CompletableFuture();
    }

    public static Notification.DecoratedMediaCustomViewStyle createMediaStyle() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }

    public static TimeZone utcTimeZone() {
        // Returns the ICU android.icu.util.TimeZone, not java.util.TimeZone.
        return TimeZone.getTimeZone("UTC");
    }

    public static PointerIcon systemPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, PointerIcon.TYPE_HAND);
    }

    public static CompletableFuture completedEmptyFuture() {
        // The future is already complete with Kotlin's empty list, so get() returns at once
        // without blocking.
        return CompletableFuture.completedFuture(EmptyList.INSTANCE);
    }

    public static void noOp() {
    }

    public static void failFuture(CompletableFuture completableFuture, Exception exc) {
        // completeExceptionally does nothing and returns false if the future has already
        // completed, so an earlier result is kept.
        completableFuture.completeExceptionally(exc);
    }

    public static void failFutureWithThrowable(CompletableFuture completableFuture, Throwable throwable) {
        completableFuture.completeExceptionally(throwable);
    }
}
