package ads.banner;

import com.google.android.gms.ads.BaseAdView;

/**
 * A loaded AdMob banner as a banner manager caches it.
 */
public final class AdMobBannerAd {
    public BaseAdView adView;
}
