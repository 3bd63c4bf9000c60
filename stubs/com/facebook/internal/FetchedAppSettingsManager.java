// Stand-in for the Facebook SDK's FetchedAppSettingsManager: fetches nothing (no Facebook service).
package com.facebook.internal;

import android.content.Context;

public final class FetchedAppSettingsManager {
    private FetchedAppSettingsManager() {
    }

    public static void a(Context context, String applicationId, String key) {
    }
}
