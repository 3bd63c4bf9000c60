/*
 * Implemented by anything that can supply an AdUnit through its one getter.
 */
package holder;

import ads.core.AdUnit;

/**
 * Holds the ad unit whose info is asked for.
 */
public interface AdUnitHolder {
    AdUnit getAdUnit();
}
