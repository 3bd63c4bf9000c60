/*
 * getTimeout looks the network up in the inherited durations map; a network with no entry gets
 * 3000000.
 */
package placements;

import ads.model.AdObject;

/**
 * The ad placement (ads.model.AdObject) as the Unity format adapter reads it, with how long a
 * loaded ad of a network stays usable.
 */
public class AdPlacement extends AdObject {
    public AdPlacement(String name) {
        super(name);
    }

    public long getTimeout(int network) {
        Long timeout = durations.get(network);
        return timeout == null ? 3000000L : timeout;
    }
}
