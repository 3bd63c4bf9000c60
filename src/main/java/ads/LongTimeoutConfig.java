/*
 * Builds AdSettings whose inherited timeout field is set to 3,000,000 on construction.
 */
package ads;

import ads.core.AdSettings;

public final class LongTimeoutConfig extends AdSettings {
    public LongTimeoutConfig() {
        this.timeout = 3000000L;
    }
}
