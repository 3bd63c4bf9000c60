/*
 * Wraps one loaded AppOpenAd so it can travel as a LoadedAd through the shared load callbacks.
 */
package ads.appopen;

import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.core.LoadedAd;

/**
 * A loaded AdMob app-open ad as the load callbacks hand it on (AdAdapterBase sets its paid-event listener).
 */
public final class AppOpenAdHandle extends LoadedAd {
    public final AppOpenAd ad;

    public AppOpenAdHandle(AppOpenAd ad) {
        this.ad = ad;
    }
}
