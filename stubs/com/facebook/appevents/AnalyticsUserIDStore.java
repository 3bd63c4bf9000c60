// Stand-in for the Facebook SDK's AnalyticsUserIDStore: does nothing here (no Facebook service).
package com.facebook.appevents;

public final class AnalyticsUserIDStore {
    private AnalyticsUserIDStore() {
    }

    public static void b(String userId) {
    }
}
