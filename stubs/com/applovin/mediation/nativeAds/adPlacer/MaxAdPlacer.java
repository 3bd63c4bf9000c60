// Stand-in for AppLovin: the native ad placer; only the member the decompiled branches call (it does nothing).
package com.applovin.mediation.nativeAds.adPlacer;

import java.util.Collection;

public class MaxAdPlacer {
    public static void b(MaxAdPlacer placer, int position, Collection items) {
    }
}
