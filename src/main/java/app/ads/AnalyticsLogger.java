/*
 * Writes every call to Android's log under the tag AppLog: d, i and e go to the matching log
 * levels, and accept lets an instance serve as an Rx Consumer tagged with its kind.
 */
package app.ads;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * The app's log sink, one class for several callers picked by kind: the billing and update loggers
 * (d/i/e) and the Rx error consumers (accept). Everything goes to the log.
 */
public final class AnalyticsLogger implements Consumer<Object> {
    private static final String TAG = "AppLog";

    public final int kind;

    public AnalyticsLogger(int kind) {
        this.kind = kind;
    }

    public void d(String message) {
        Log.d(TAG, message);
    }

    public void i(String message) {
        Log.i(TAG, message);
    }

    public void e(String message) {
        Log.e(TAG, message);
    }

    @Override
    public void accept(Object value) {
        // A Throwable is logged as an error with its stack trace; anything else, null included, is
        // logged as text at debug level.
        if (value instanceof Throwable) {
            Log.e(TAG, "error (kind " + kind + ")", (Throwable) value);
        } else {
            Log.d(TAG, "value (kind " + kind + "): " + value);
        }
    }
}
