/*
 * An immutable request. The two flags are only carried here, and SplashAdManager.load reads just
 * the unit.
 */
package splash;

import ads.model.AdObject;

/**
 * A splash ad request: its unit and whether it may come from the cache or be expired.
 */
public final class SplashAdRequest {
    public final AdObject adUnit;
    public final boolean fromCache;
    public final boolean includeExpired;

    public SplashAdRequest(AdObject adUnit, boolean fromCache, boolean includeExpired) {
        this.adUnit = adUnit;
        this.fromCache = fromCache;
        this.includeExpired = includeExpired;
    }
}
