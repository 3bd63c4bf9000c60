/*
 * Holds a single SubscriptionActivity reference and nothing else.
 */
package app.callbacks2;

import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;

public final class SubscriptionHolder {
    public final SubscriptionActivity activity;

    public SubscriptionHolder(SubscriptionActivity activity) {
        this.activity = activity;
    }
}
