// Stand-in for Google Mobile Ads (AdMob): an ad request; carries nothing, no network is called.
package com.google.android.gms.ads;

public class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
