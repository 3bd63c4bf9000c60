/*
 * A load callback with two outcomes; the failure's ConfigItem can be null, as ads.AdManager passes
 * it.
 */
package ads.core;

import config.ConfigItem;

/**
 * Told whether an ad loaded.
 */
public interface LoadListener {
    void onLoaded();

    void onLoadFailed(ConfigItem error);
}
