/*
 * Marks a load as the notify format's by its type alone; it adds no state and passes all three
 * arguments to LoadRequest unchanged.
 */
package ads.notifyconfig;

import ads.core.LoadRequest;
import ads.model.AdObject;

/**
 * A load of the notify format's ad for a placement.
 */
public final class NotifyAdConfig extends LoadRequest {
    public NotifyAdConfig(AdObject ad, boolean preferred, boolean includeExpired) {
        super(ad, preferred, includeExpired);
    }
}
