/*
 * The unit starts null, and the lifetime defaults to 3000000 ms, which is fifty minutes.
 */
package rewarded;

import ads.model.AdObject;

/**
 * Settings of a full-screen ad format: its unit, and how long a loaded ad stays usable.
 */
public class FullScreenAdSettings {
    public AdObject adUnit;
    public long loadTimeoutMs = 3000000L;
}
