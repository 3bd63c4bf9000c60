package app.callbacks2;

import ads.AdEventListener;

/**
 * Told the events of an extra-format ad load.
 */
public interface ExtraAdListener extends AdEventListener {
}
