// Stand-in for AppLovin: a display error code.
package com.applovin.adview;

public class AppLovinAdViewDisplayErrorCode {
}
