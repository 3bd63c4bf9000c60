// Stand-in for the Facebook SDK's OnDeviceProcessingManager: does nothing here (no Facebook service).
package com.facebook.appevents.ondeviceprocessing;

import android.content.Context;

public final class OnDeviceProcessingManager {
    private OnDeviceProcessingManager() {
    }

    public static void a(Context context, String applicationId, String key) {
    }
}
