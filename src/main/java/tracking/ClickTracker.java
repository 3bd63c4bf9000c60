/*
 * Static-only helper with a private constructor; each call makes exactly one recordShownToday call
 * and keeps no state.
 */
package tracking;

import ads.core.BaseAdManager;

/**
 * A banner click counts as the ad shown today: hands on to BaseAdManager.recordShownToday.
 */
public final class ClickTracker {
    private ClickTracker() {
    }

    public static void recordClick() {
        BaseAdManager.recordShownToday();
    }
}
