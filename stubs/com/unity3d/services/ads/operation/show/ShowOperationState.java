// Stand-in for Unity Ads: SDK-internal class, only the members the decompiled branches call (they do nothing).
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;

public class ShowOperationState {
    public static void c(ShowOperationState state, UnityAds.UnityAdsShowError error, String message) {
    }
}
