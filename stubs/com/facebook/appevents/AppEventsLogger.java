// Stand-in for the Facebook SDK's AppEventsLogger: writes each event to the log.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {
    public static final Companion Companion = new Companion();

    public enum FlushBehavior {
        AUTO, EXPLICIT_ONLY
    }

    public static final class Companion {
        public void setFlushBehavior(FlushBehavior behavior) {
        }

        public AppEventsLogger newLogger(Context context) {
            return new AppEventsLogger();
        }
    }

    /**
     * Only logs the event; the Facebook SDK queues it to send to Facebook.
     */
    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        Log.i("AppEventsLogger", "event " + eventName + " " + valueToSum + " " + parameters);
    }
}
