/*
 * Adds nothing to NetworkConfig; the builder goes straight to the superclass.
 */
package admob;

import ads.core.NetworkConfig;
import request.AdBuilder;

/**
 * The AdMob provider's setup.
 */
public final class AdMobConfig extends NetworkConfig {
    public AdMobConfig(AdBuilder builder) {
        super(builder);
    }
}
