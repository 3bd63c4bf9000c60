// Stand-in for an AdMob mediation adapter: Mintegral; makes its errors.
package com.google.ads.mediation.mintegral;

import com.google.android.gms.ads.AdError;

public class MintegralConstants {
    public static AdError createSdkError(int code, String message) {
        return new AdError(code, message, "com.mbridge.msdk");
    }
}
