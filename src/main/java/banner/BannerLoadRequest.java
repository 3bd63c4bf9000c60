/*
 * An immutable bundle of the placement, its ad format and a forceReload flag, all fixed at
 * construction.
 */
package banner;

import adapi.AdFormat;
import ads.model.AdObject;

/**
 * A preload of a banner placement, handed to the load task.
 */
public final class BannerLoadRequest {
    public final AdObject placement;
    public final AdFormat format;
    public final boolean forceReload;
    public BannerLoadRequest(AdObject placement, AdFormat format, boolean forceReload) {
        this.placement = placement;
        this.format = format;
        this.forceReload = forceReload;
    }
}
