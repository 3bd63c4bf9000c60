/*
 * AdSettings subclass that adds a fixed kind and a mutable mode.
 */
package loading;

import ads.core.AdSettings;

/**
 * The interstitial's load settings.
 */
public final class AdLoadConfig extends AdSettings {
    public final int kind;
    public int mode;

    public AdLoadConfig(int kind) {
        this.kind = kind;
    }
}
