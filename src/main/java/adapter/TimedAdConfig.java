/*
 * Ad cache configuration whose expireTime is 3000000 for every kind value, because both switch
 * branches assign it.
 */
package adapter;

import ads.core.AdCacheConfig;

public final class TimedAdConfig extends AdCacheConfig {

    public TimedAdConfig(int kind) {
        super();
        switch (kind) {
            case 1:
                this.expireTime = 3000000L;
                return;
            default:
                this.expireTime = 3000000L;
                return;
        }
    }
}
