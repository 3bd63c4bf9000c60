/*
 * Extends the base ad settings with an expiry time for cached ads.
 */
package ads.core;

/**
 * Settings of a cached ad format, with how long a loaded ad stays usable (adapter.TimedAdConfig).
 */
public class AdCacheConfig extends AdSettings {
    public long expireTime;
}
