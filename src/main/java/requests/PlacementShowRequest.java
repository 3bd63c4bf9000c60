/*
 * A ShowRequest filled with its placement and request id; both fields are inherited from
 * ShowRequest.
 */
package requests;

import adcore.ShowRequest;
import placements.AdPlacement;

/**
 * A show request for one placement.
 */
public final class PlacementShowRequest extends ShowRequest {
    public PlacementShowRequest(AdPlacement placement, String requestId) {
        this.placement = placement;
        this.requestId = requestId;
    }
}
