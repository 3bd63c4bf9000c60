/*
 * Only onFinished lacks a body, so a lambda can implement the interface. Load results arrive as a
 * ConfigItem and failures as an AdResult.
 */
package ads.core;

import config.ConfigItem;

/**
 * Callbacks of one ad show. Every show ends in onFinished, shown or not, so the job that waits on
 * the ad goes on; a handler that waits only for that end overrides onFinished alone.
 */
public interface ShowListener {
    default void onLoaded(ConfigItem item) {
    }

    default void onShown() {
    }

    default void onFailed(AdResult result) {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onAdImpression() {
    }

    void onFinished(boolean completed);
}
