/*
 * Gets one call per choice, carrying the picked plan's SubscriptionBean.
 */
package billing;

import location.changer.fake.gps.spoof.emulator.bean.SubscriptionBean;

/** Told which plan card the user picked (SubscriptionAdapter). */
public interface SubscriptionListener {
    void onSubscriptionSelected(SubscriptionBean subscription);
}
