/*
 * Sends every event to Android's log under the tag Analytics; all the overloads end in the
 * two-string logEvent, and the context passed to the others is ignored.
 */
package analytics;

import android.app.Application;
import android.content.Context;
import android.util.Log;

/**
 * The app's analytics facade: each event, with its value when it has one, is written to the log.
 */
public final class Analytics {
    public static Application application;

    public static void logEvent(String event, String value) {
        // A null value logs the event alone; event open with value 3 logs open: 3.
        Log.i("Analytics", value == null ? event : event + ": " + value);
    }

    public static void logEvent(String event) {
        logEvent(event, null);
    }

    public static void logEvent(Context context, String event) {
        logEvent(event, null);
    }

    public static void logRevenue(long amountMicros, String productId, Context context) {
        // The product id becomes the event and the micro amount its value, so 1500000 for sku logs
        // sku: 1500000.
        logEvent(productId, String.valueOf(amountMicros));
    }
}
