/*
 * Holds process-wide session counters in static fields with no methods, so a value set by any code
 * is seen by every reader.
 */
package analytics;

import android.app.Application;

/**
 * The analytics session of the running app: pages seen, the last one, when it started, and the
 * activity callbacks that count them.
 */
public final class AnalyticsSession {
    public static int count;
    public static String lastPage;
    public static long startTime;
    public static Application.ActivityLifecycleCallbacks callbacks;
    public static boolean launched;
}
