/*
 * Two ways a request can end; a failure arrives as a ConfigItem.
 */
package result;

import common.Response;
import config.ConfigItem;

/** Hears how a request ended: a response, or a failure. */
public interface ResultListener {
    void onResponse(Response response);

    void onFailure(ConfigItem configItem);
}
