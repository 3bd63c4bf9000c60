// Stand-in for AppLovin: an ad view.
package com.applovin.adview;

public class AppLovinAdView {
}
