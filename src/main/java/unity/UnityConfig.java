/*
 * Hands the builder unchanged to NetworkConfig and adds no settings of its own.
 */
package unity;

import ads.core.NetworkConfig;
import request.AdBuilder;

/**
 * The Unity Ads provider's setup.
 */
public final class UnityConfig extends NetworkConfig {
    public UnityConfig(AdBuilder builder) {
        super(builder);
    }
}
