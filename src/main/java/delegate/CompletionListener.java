/*
 * onFailed takes the error item, while onFinished takes only a flag.
 */
package delegate;

import config.ConfigItem;

/**
 * Told how a step ended: failed with an error, then finished with or without success.
 */
public interface CompletionListener {
    void onFailed(ConfigItem configItem);

    void onFinished(boolean finished);
}
