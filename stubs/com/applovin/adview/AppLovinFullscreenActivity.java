// Stand-in for AppLovin: the full-screen ad activity; only the members the decompiled branches call (they do nothing).
package com.applovin.adview;

public class AppLovinFullscreenActivity {
    public static void a(AppLovinFullscreenActivity activity) {
    }

    public static void b(AppLovinFullscreenActivity activity, Long delay) {
    }
}
