// Stand-in for the Facebook SDK's AppEventQueue: SDK-internal event queue entries; sends nothing.
package com.facebook.appevents;

public final class AppEventQueue {
    private AppEventQueue() {
    }

    public static void a(AccessTokenAppIdPair pair, SessionEventsState state) {
    }

    public static void b(FlushReason reason) {
    }

    public static void d(AccessTokenAppIdPair pair, AppEvent event) {
    }
}
