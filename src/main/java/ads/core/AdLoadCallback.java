/*
 * Reports a queued load's failure or loaded ad, passes on click and impression events, and chooses
 * from a list the placement to load next.
 */
package ads.core;

import java.util.List;

import ads.model.AdObject;
import config.ConfigItem;

/**
 * Told how one queued ad load ended (app.ads.QueuedRequestCallback), and asked which placement of
 * a list goes next.
 */
public interface AdLoadCallback {
    void onFailure(ConfigItem error);

    AdObject select(List list);

    void onSuccess(LoadedAd ad);

    void onAdClicked();

    void onAdImpression();
}
