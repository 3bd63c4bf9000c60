// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinPostbackListener;

/**
 * Every method body here is empty, so no listener handed to these helpers is ever called.
 */
public class l2_2 {
    public static void D(AppLovinAdDisplayListener listener, String value) {
    }

    public static void G(AppLovinAdRewardListener listener, AppLovinAd ad, int code) {
    }

    public static void f(AppLovinAdVideoPlaybackListener listener, AppLovinAd ad) {
    }

    public static void j(AppLovinAdClickListener listener, AppLovinAd ad) {
    }

    public static void k(AppLovinPostbackListener listener, String url) {
    }

    public static void n(AppLovinNativeAdEventListener listener, AppLovinNativeAd ad) {
    }

    public static void r(AppLovinAdViewEventListener listener, AppLovinAd ad, AppLovinAdView adView, AppLovinAdViewDisplayErrorCode code) {
    }

    public static void s(AppLovinPostbackListener listener, String url, int code) {
    }

    public static void u(AppLovinNativeAdLoadListener listener, AppLovinError error) {
    }
}
