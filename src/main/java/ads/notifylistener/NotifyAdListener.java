package ads.notifylistener;

import ads.AdEventListener;

/**
 * Told the events of a notify-format ad load.
 */
public interface NotifyAdListener extends AdEventListener {
}
