// Stand-in for an AdMob mediation adapter: Mintegral; a is its SDK.
package com.google.ads.mediation.mintegral;

import com.mbridge.msdk.MBridgeSDK;

public class MintegralMediationAdapter {
    public static final MBridgeSDK a = new MBridgeSDK();
}
