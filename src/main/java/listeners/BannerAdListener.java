/*
 * One listener class for all banner callbacks, whose behavior depends on the kind fixed at
 * construction.
 */
package listeners;

import adcommon.AdCallback;
import adcommon.LoadCallback;
import config.ConfigItem;
import ads.model.AdObject;

import java.util.ArrayList;

/**
 * A banner's listener: kind 0 hands each event on to the listener it wraps; kind 1 is the screen's
 * own listener and holds the screen's ad object (its native ad view and promos).
 */
public class BannerAdListener implements AdCallback, LoadCallback, ads.core.AdLoadListener, ads.core.AdClickListener {
    /**
     * For kind 0 this must be a BannerAdListener, since every forward casts it; for kind 1 it is
     * the screen's ad object.
     */
    public final Object ad;
    public final int kind;

    public BannerAdListener(Object ad, int kind) {
        this.ad = ad;
        this.kind = kind;
    }

    public void onAdLoaded(Object loadedAd) {
        // Forwarding needs both kind 0 and a non-null target; otherwise the event is dropped
        // without error.
        if (kind == 0 && ad != null) {
            ((BannerAdListener) ad).onAdLoaded(loadedAd);
        }
    }

    public void onAdFailed(ConfigItem error) {
        if (kind == 0 && ad != null) {
            ((BannerAdListener) ad).onAdFailed(error);
        }
    }

    public void onAdClicked() {
        if (kind == 0 && ad != null) {
            ((BannerAdListener) ad).onAdClicked();
        }
    }

    public void onAdImpression() {
        if (kind == 0 && ad != null) {
            ((BannerAdListener) ad).onAdImpression();
        }
    }

    /** The failure as the Unity banner listener reports it. */
    public void onAdFailedToLoad(ConfigItem error) {
        // Sends the Unity failure down the same path, so kind 0 forwards it as onAdFailed.
        onAdFailed(error);
    }

    /** Picks the ad object a banner load serves from the candidates: the first one. */
    public AdObject selectAd(ArrayList list) {
        // A null or empty list gives null; any other first element must be an AdObject, or the
        // cast throws.
        return list == null || list.isEmpty() ? null : (AdObject) list.get(0);
    }
}
