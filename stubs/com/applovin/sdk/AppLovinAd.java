// Stand-in for AppLovin: an ad.
package com.applovin.sdk;

public interface AppLovinAd {
}
