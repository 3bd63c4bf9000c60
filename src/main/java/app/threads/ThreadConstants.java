/*
 * Holds shared constants and a null-check helper. Two of the constants are RxJava's own Functions
 * instances, and the other two are an AnalyticsLogger and a PermissionFlow, each built with
 * argument 13.
 */
package app.threads;

import app.ads.AnalyticsLogger;

import app.config.PermissionFlow;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public abstract class ThreadConstants {
    public static final Runnable EMPTY_RUNNABLE;
    public static final AnalyticsLogger SEQUENTIAL_CALLBACK;
    public static final PermissionFlow ONE_SHOT;
    public static final Consumer<Throwable> ON_ERROR_MISSING;

    static {
        // These are the very instances held in RxJava's Functions, so identity comparisons against
        // them hold.
        EMPTY_RUNNABLE = Functions.EMPTY_RUNNABLE;
        SEQUENTIAL_CALLBACK = new AnalyticsLogger(13);
        ONE_SHOT = new PermissionFlow(13);
        ON_ERROR_MISSING = Functions.ON_ERROR_MISSING;
    }

    /**
     * Throws NullPointerException with message as its message, and does nothing for non-null obj.
     */
    public static void requireNonNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }
}
