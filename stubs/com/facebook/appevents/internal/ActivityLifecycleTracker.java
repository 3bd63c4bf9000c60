// Stand-in for the Facebook SDK's ActivityLifecycleTracker: does nothing here (no Facebook service).
package com.facebook.appevents.internal;

import android.content.Context;

public final class ActivityLifecycleTracker {
    private ActivityLifecycleTracker() {
    }

    public static void b(long time, String activityName, Context context) {
    }

    public static void c(boolean enabled) {
    }
}
