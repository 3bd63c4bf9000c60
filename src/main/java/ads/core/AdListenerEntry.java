/*
 * Holds a BannerAdListener in a final field so it can be stored for a placement while its load is
 * pending.
 */
package ads.core;

import listeners.BannerAdListener;

/**
 * The listener kept for a placement while its ad loads.
 */
public final class AdListenerEntry {
    public final BannerAdListener listener;

    public AdListenerEntry(BannerAdListener listener) {
        this.listener = listener;
    }
}
