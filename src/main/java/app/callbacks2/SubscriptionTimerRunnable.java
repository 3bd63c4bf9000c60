/*
 * Creates and starts a SubscriptionCountdownTimer for the SubscriptionActivity behind a
 * SnapshotDispatcher, and stores it in the activity's countDownTimer. The timer is given this
 * runnable so that it can reach the same activity.
 */
package app.callbacks2;

import app.snapshot.SnapshotDispatcher;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;

/**
 * Type 0 starts the offer countdown.
 */
public final class SubscriptionTimerRunnable implements Runnable {

    public final int type;

    /**
     * For type 0 this must be a SnapshotDispatcher whose target is a SubscriptionActivity, or the
     * casts throw ClassCastException.
     */
    public final Object holder;

    public final long delay;

    public SubscriptionTimerRunnable(Object object, long delay, int type) {
        this.type = type;
        this.holder = object;
        this.delay = delay;
    }

    @Override
    public final void run() {
        // Types other than 0 do nothing.
        switch (type) {
            case 0 -> {
                SnapshotDispatcher holder = (SnapshotDispatcher) this.holder;
                // A delay of 0 means the default length of 1800000 ms, that is 30 minutes; any
                // other value is used as given.
                long count = delay;
                ((SubscriptionActivity) holder.target).countDownTimer = new SubscriptionCountdownTimer(this, count == 0 ? 1800000L : count);
                ((SubscriptionActivity) holder.target).countDownTimer.start();
            }
        }
    }
}
