// Stand-in for Google Mobile Ads (AdMob): the error of a failed ad load.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    /**
     * The cause and responseInfo are dropped here.
     */
    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain);
    }
}
