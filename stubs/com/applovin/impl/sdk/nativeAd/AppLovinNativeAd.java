// Stand-in for AppLovin: a native ad.
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAd {
}
