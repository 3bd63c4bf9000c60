/*
 * Puts the config, result and adapter-name callbacks in one interface, so an implementer must
 * handle all four.
 */
package config;

import ads.core.AdResult;

/**
 * Hears a switch config's changes and an ad's result, and names the ad's mediation adapter.
 */
public interface ConfigListener {
    void onReset();

    void onConfigUpdated(ConfigItem configItem);

    void onAdResult(AdResult result);

    String getMediationAdapterClassName();
}
