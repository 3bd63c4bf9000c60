// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.y4_2;

public class AppLovinNativeAdImpl {
    public static Object u(y4_2 value) {
        return null;
    }
}
