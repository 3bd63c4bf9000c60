/*
 * An immutable request that names the placement and two flags fixed at construction; implementing
 * AdRequest lets it go through loadAdRequest.
 */
package ads.core;

import ads.model.AdObject;

/**
 * A load of a placement's ad: whether the preferred unit is asked for, and whether an expired cached ad may serve.
 */
public class LoadRequest implements AdRequest {
    public final AdObject ad;
    public final boolean preferred;
    public final boolean includeExpired;

    public LoadRequest(AdObject ad, boolean preferred, boolean includeExpired) {
        this.ad = ad;
        this.preferred = preferred;
        this.includeExpired = includeExpired;
    }
}
