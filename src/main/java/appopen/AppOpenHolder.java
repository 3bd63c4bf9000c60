package appopen;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Holds the loaded app-open ad, or null.
 */
public final class AppOpenHolder {
    public AppOpenAd appOpenAd;
}
