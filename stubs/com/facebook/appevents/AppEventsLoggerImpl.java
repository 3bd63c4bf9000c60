// Stand-in for the Facebook SDK's AppEventsLoggerImpl: does nothing here (no Facebook service).
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLoggerImpl {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public static void b(Context context, AppEventsLoggerImpl logger) {
        }
    }
}
