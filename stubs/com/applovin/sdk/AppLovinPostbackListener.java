// Stand-in for AppLovin: postback listener.
package com.applovin.sdk;

public interface AppLovinPostbackListener {
}
