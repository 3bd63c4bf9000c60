// Stand-in for AppLovin: ad listener.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
}
