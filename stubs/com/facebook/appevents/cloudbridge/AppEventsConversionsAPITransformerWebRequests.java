// Stand-in for the Facebook SDK's AppEventsConversionsAPITransformerWebRequests: does nothing here (no Facebook service).
package com.facebook.appevents.cloudbridge;

import com.facebook.GraphRequest;

public final class AppEventsConversionsAPITransformerWebRequests {
    private AppEventsConversionsAPITransformerWebRequests() {
    }

    public static void a(GraphRequest request) {
    }
}
