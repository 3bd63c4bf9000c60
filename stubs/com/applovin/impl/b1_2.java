// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

import android.app.Activity;
import java.util.List;

public class b1_2 {
    public static void a(b1_2 owner, com.applovin.impl.sdk.ad.b_2 ad, Object session) {
    }

    public static void b(b1_2 owner, List urls, Object session) {
    }

    public static void c(b1_2 owner, com.applovin.impl.adview.a_2 ad, Activity activity, String url) {
    }
}
