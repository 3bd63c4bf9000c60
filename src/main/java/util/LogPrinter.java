/*
 * e forwards tag and message unchanged to Android's log at error priority.
 */
package util;

import android.util.Log;

/** Writes the app's messages to the log. */
public class LogPrinter {
    public void e(String tag, String message) {
        Log.e(tag, message);
    }
}
