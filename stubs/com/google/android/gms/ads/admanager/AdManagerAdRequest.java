// Stand-in for Google Mobile Ads (AdMob): an Ad Manager request; no server reads its targeting, so it keeps none.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
    public static final class Builder {
        /**
         * Targeting and the timeout are dropped; AdMob sends them with the request.
         */
        public Builder addCustomTargeting(String key, String value) {
            return this;
        }

        public Builder setHttpTimeoutMillis(int millis) {
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
