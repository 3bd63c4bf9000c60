package app.callbacks2;

import java.util.concurrent.TimeoutException;

import app.disposables.DisposableUtils;
import app.reactive.TimeoutObserver;
import app.snapshot.SnapshotDispatcher;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;

/**
 * Two jobs chosen by type: 0 starts the offer countdown, and any other value fires a timeout for a
 * TimeoutObserver.
 */
public final class SubscriptionTimerRunnable implements Runnable {

    public final int type;

    public final Object holder;

    public final long delay;

    public SubscriptionTimerRunnable(Object object, long delay, int type) {
        this.type = type;
        this.holder = object;
        this.delay = delay;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0 -> {
                SnapshotDispatcher holder = (SnapshotDispatcher) this.holder;
                // A delay of 0 selects the default of 1,800,000 ms, which is 30 minutes.
                long count = delay;
                ((SubscriptionActivity) holder.target).countDownTimer = new SubscriptionCountdownTimer(this, count == 0 ? 1800000L : count);
                ((SubscriptionActivity) holder.target).countDownTimer.start();
            }
            default -> {
                // The observer is marked done and its timer released before the error goes
                // downstream; upstream is cancelled last.
                long timeout = delay;
                // Only the timeout scheduled for the latest index fails the observer
                if (timeout == ((TimeoutObserver) holder).index) {
                    ((TimeoutObserver) holder).done = true;
                    ((TimeoutObserver) holder).timeoutTask.dispose();
                    DisposableUtils.dispose(((TimeoutObserver) holder));

                    ((TimeoutObserver) holder).downstream.onError(new TimeoutException());
                    ((TimeoutObserver) holder).upstream.dispose();
                }
            }
        }
    }
}
