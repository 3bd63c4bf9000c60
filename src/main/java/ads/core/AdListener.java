/*
 * A full set of callbacks for one rewarded ad. Load failures carry a ConfigItem, show failures
 * carry an AdError, and onAdResult says whether the show completed.
 */
package ads.core;

import adapter.RewardInfo;
import config.ConfigItem;

/**
 * Hears one rewarded ad: its load, show, reward and the end of the show.
 */
public interface AdListener {
    void onAdFailedToLoad(ConfigItem error);

    void onAdFailedToShow(AdError error);

    void onAdLoaded();

    void onRewarded(RewardInfo rewardInfo);

    void onAdResult(boolean completed);

    void onAdClicked();

    void onAdClosed();

    void onAdImpression();
}
