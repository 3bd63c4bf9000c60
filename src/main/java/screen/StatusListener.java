/*
 * Default methods map the AdShowHandler callbacks onto this interface's own names. A finished show
 * goes to onStatusChanged and a failure goes to onFailure, while load and shown events are
 * ignored. Implementers write only the four abstract methods.
 */
package screen;

import adcore.AdEvent;
import ads.AdShowHandler;
import ads.core.AdResult;
import config.ConfigItem;

/**
 * An ad show's handler under its own names: the show's end is onStatusChanged, a failure
 * onFailure.
 */
public interface StatusListener extends AdShowHandler {
    void onFailure(ConfigItem configItem);

    void onSkip();

    void onEvent(AdEvent event);

    void onStatusChanged(boolean completed);

    @Override
    default void onFinished(boolean completed) {
        onStatusChanged(completed);
    }

    @Override
    default void onFailed(AdResult result) {
        // A result that is not a ConfigItem, null included, is replaced by an empty ConfigItem, so
        // onFailure never receives null.
        onFailure(result instanceof ConfigItem ? (ConfigItem) result : new ConfigItem());
    }

    @Override
    default void onLoaded(ConfigItem item) {
    }

    @Override
    default void onShown() {
    }
}
