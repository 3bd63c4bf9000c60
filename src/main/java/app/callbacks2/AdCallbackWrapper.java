/*
 * Adapts the show-side ShowCallback to an AdRequestListener: each event is forwarded one to one,
 * except onShowStart, which reports both the load and the callback itself.
 */
package app.callbacks2;

import adapter.AdRequestListener;
import adapter.RewardInfo;
import adapter.ShowCallback;
import ads.core.AdError;
import config.ConfigItem;

/**
 * Carries one rewarded show to the listener that asked for it; onShowResult ends it.
 */
public final class AdCallbackWrapper implements ShowCallback {
    public final AdRequestListener listener;
    public final int kind;
    public boolean rewarded;

    public AdCallbackWrapper(AdRequestListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    public void onShowStart() {
        // The listener hears that the ad loaded before it is given this callback.
        listener.onAdLoaded();
        listener.onShowCallback(this);
    }

    public void onAdFailed(ConfigItem error) {
        listener.onAdFailedToLoad(error);
    }

    public void onShowFailed(AdError error) {
        listener.onAdFailedToShow(error);
    }

    public void onRewarded(RewardInfo rewardInfo) {
        // The flag is set before the listener is told, so it already reads true inside onRewarded.
        rewarded = true;
        listener.onRewarded(rewardInfo);
    }

    public void onAdClicked() {
        listener.onAdClicked();
    }

    public void onAdImpression() {
        listener.onAdImpression();
    }

    public void onAdClosed() {
        listener.onAdClosed();
    }

    public void onShowResult(boolean completed) {
        // completed tells the listener whether the show counts as finished; AdLoadCallback passes
        // false after a failed load.
        listener.onAdResult(completed);
    }
}
