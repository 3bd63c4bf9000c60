// Stand-in for AppLovin: a full-screen view observer.
package com.applovin.adview;

public class AppLovinFullscreenAdViewObserver {
}
