/*
 * Receives one ad's lifecycle events, with a hook that detaches it by a ConfigItem.
 */
package ads.core;

import config.ConfigItem;

/**
 * Hears the events of one ad; clearListener drops the listener of a switch config.
 */
public interface AdEventListener {
    void onAdLoaded();

    void onAdClicked();

    void onAdClosed();

    void onAdImpression();

    void clearListener(ConfigItem config);
}
