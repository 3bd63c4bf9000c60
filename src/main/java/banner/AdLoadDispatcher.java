package banner;

import adapi.AdFormat;
import ads.model.AdObject;

/**
 * A preload of a banner placement, handed to the load task.
 */
public final class AdLoadDispatcher {
    public final AdObject placement;
    public final AdFormat format;
    public final boolean forceReload;
    public AdLoadDispatcher(AdObject placement, AdFormat format, boolean forceReload) {
        this.placement = placement;
        this.format = format;
        this.forceReload = forceReload;
    }
}
