package listeners;

import adcommon.AdCallback;
import adcommon.LoadCallback;
import config.ConfigItem;

/**
 * A banner's listener: kind 0 hands each event on to the listener it wraps; kind 1 is the screen's
 * own listener and holds the screen's ad object (its native ad view and promos).
 */
public class AdListener2 implements AdCallback, LoadCallback, ads.core.AdLoadListener {
    public final Object ad;
    public final int kind;

    public AdListener2(Object ad, int kind) {
        this.ad = ad;
        this.kind = kind;
    }

    public void onAdLoaded(Object loadedAd) {
        if (kind == 0 && ad != null) {
            ((AdListener2) ad).onAdLoaded(loadedAd);
        }
    }

    public void onAdFailed(ConfigItem error) {
        if (kind == 0 && ad != null) {
            ((AdListener2) ad).onAdFailed(error);
        }
    }

    public void onAdClicked() {
        if (kind == 0 && ad != null) {
            ((AdListener2) ad).onAdClicked();
        }
    }

    public void onAdImpression() {
        if (kind == 0 && ad != null) {
            ((AdListener2) ad).onAdImpression();
        }
    }
}
