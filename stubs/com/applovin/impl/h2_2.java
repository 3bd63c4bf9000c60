// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

import android.content.Context;
import android.view.ViewGroup;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.sdk.AppLovinAd;

public class h2_2 {
    public static void a(h2_2 owner, Context context) {
    }

    public static void c(h2_2 owner, Context context, AppLovinFullscreenAdViewObserver observer, ViewGroup parent) {
    }

    public static void d(h2_2 owner, Context context, long time) {
    }

    public static void e(h2_2 owner, AppLovinAd ad) {
    }
}
