/*
 * Static only: warning passes the message and the throwable to Log.w under the tag DebugLog.
 */
package logging;

import android.util.Log;

/** Debug log of the network helpers: writes to the Android log. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void warning(String message, Throwable error) {
        Log.w("DebugLog", message, error);
    }
}
