// Stand-in for Google Mobile Ads (AdMob): what served an ad; the stand-in serves through no mediation adapter.
package com.google.android.gms.ads;

public final class ResponseInfo {
    /**
     * Always null in this stub.
     */
    public String getMediationAdapterClassName() {
        return null;
    }
}
