package ads.core;

import config.ConfigItem;

/**
 * Callbacks of one ad show. Every show ends in onFinished, shown or not, so the job that waits on
 * the ad goes on.
 */
public interface ShowListener {
    void onLoaded(ConfigItem item);

    void onShown();

    void onFailed(AdResult result);

    void onAdClicked();

    void onAdClosed();

    void onAdImpression();

    void onFinished(boolean completed);
}
