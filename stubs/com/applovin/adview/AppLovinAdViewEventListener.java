// Stand-in for AppLovin: ad view listener.
package com.applovin.adview;

public interface AppLovinAdViewEventListener {
}
