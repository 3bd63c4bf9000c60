// Stand-in for AppLovin: an error.
package com.applovin.impl.sdk;

public class AppLovinError {
}
