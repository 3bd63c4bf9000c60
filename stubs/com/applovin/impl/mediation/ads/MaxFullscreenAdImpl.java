// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl.mediation.ads;

import android.app.Activity;
import android.content.Context;
import com.applovin.impl.mediation.d;

public class MaxFullscreenAdImpl {
    public static void c(MaxFullscreenAdImpl ad, String extraParams, String value, Activity activity) {
    }

    public static void j(MaxFullscreenAdImpl ad, Activity activity, Context context, d.b_2 listener) {
    }
}
