// Stand-in for Google Mobile Ads (AdMob): paid event listener (the stand-in earns nothing, so never calls it).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
