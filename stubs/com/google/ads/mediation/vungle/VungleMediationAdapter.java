// Stand-in for an AdMob mediation adapter: Vungle; turns a Vungle error into an AdMob one.
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;
import vungle.VungleAdError;

public class VungleMediationAdapter {
    public static AdError getAdError(VungleAdError error) {
        return new AdError(error.code, error.message, "com.vungle.ads");
    }
}
