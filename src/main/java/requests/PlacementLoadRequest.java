/*
 * A LoadRequest for one placement that also carries a preload flag. The placement and forceReload
 * fields are inherited and are filled in the constructor.
 */
package requests;

import adcore.LoadRequest;
import placements.AdPlacement;

/**
 * A load request for one placement.
 */
public final class PlacementLoadRequest extends LoadRequest {
    public final boolean preload;

    public PlacementLoadRequest(AdPlacement placement, boolean forceReload, boolean preload) {
        this.placement = placement;
        this.forceReload = forceReload;
        this.preload = preload;
    }
}
