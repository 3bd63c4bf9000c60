package placements;

import ads.model.AdObject;

/**
 * The ad placement (ads.model.AdObject) under the names the Unity format adapter reads: per
 * network its unit id, load state, load start time and how long a loaded ad stays usable.
 */
public class AdPlacement extends AdObject {
    public AdPlacement(String name) {
        super(name);
    }

    public String getUnitId(int network) {
        return getAdUnitId(network);
    }

    public void setUnitId(int network, String id) {
        setAdUnitId(network, id);
    }

    /** -1 none, 0 loading, 1 loaded, 2 failed. */
    public int getLoadState(int network) {
        return getState(network);
    }

    public void setLoadState(int network, int state) {
        setState(network, state);
    }

    public void setLoadStartTime(int network, long time) {
        setLoadTime(network, time);
    }

    public long getTimeout(int network) {
        Long timeout = durations.get(network);
        return timeout == null ? 3000000L : timeout;
    }

    public void setTimeout(int network, long timeout) {
        setDuration(network, timeout);
    }
}
