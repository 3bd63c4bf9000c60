/*
 * Marks a load as the extra format's by its type alone; it adds no state and passes all three
 * arguments to LoadRequest unchanged.
 */
package ads.extraconfig;

import ads.core.LoadRequest;
import ads.model.AdObject;

/**
 * A load of the extra format's ad for a placement.
 */
public final class ExtraAdConfig extends LoadRequest {
    public ExtraAdConfig(AdObject ad, boolean preferred, boolean includeExpired) {
        super(ad, preferred, includeExpired);
    }
}
