// Stand-in for the Facebook SDK's MetadataViewObserver: does nothing here (no Facebook service).
package com.facebook.appevents.aam;

import android.view.View;

public class MetadataViewObserver {
    public static void a(View view, MetadataViewObserver observer) {
    }
}
