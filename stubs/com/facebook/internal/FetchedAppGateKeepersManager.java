// Stand-in for the Facebook SDK's FetchedAppGateKeepersManager: fetches nothing (no Facebook service).
package com.facebook.internal;

import android.content.Context;

public final class FetchedAppGateKeepersManager {
    private FetchedAppGateKeepersManager() {
    }

    public static void a(Context context, String applicationId, String key) {
    }
}
