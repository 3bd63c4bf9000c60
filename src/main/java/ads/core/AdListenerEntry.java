package ads.core;

import listeners.AdListener2;

/**
 * The listener kept for a placement while its ad loads.
 */
public final class AdListenerEntry {
    public final AdListener2 listener;

    public AdListenerEntry(AdListener2 listener) {
        this.listener = listener;
    }
}
