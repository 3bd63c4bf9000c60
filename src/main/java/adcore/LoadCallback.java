/*
 * LoadTimeoutTask calls onLoaded with its ad, or onFailed with a ConfigItem whose code is -1.
 */
package adcore;

import config.ConfigItem;

/**
 * Told how a full-screen ad load ended: the loaded ad, or the error (null when there is none).
 */
public interface LoadCallback {
    void onLoaded(Object ad);

    void onFailed(ConfigItem error);
}
