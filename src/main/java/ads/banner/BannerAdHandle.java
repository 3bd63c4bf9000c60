/*
 * Gives a loaded banner handle a mutable AdView field that subclasses fill once the banner view
 * exists.
 */
package ads.banner;

import com.google.android.gms.ads.AdView;

import ads.core.LoadedAd;

/**
 * A loaded AdMob banner as the ad adapters see it (its view gets the paid-event listener);
 * banner.AdEntry is the one kind.
 */
public abstract class BannerAdHandle extends LoadedAd {
    public AdView adView;
}
