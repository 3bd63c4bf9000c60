/*
 * Drives the offer countdown on SubscriptionActivity. Every second it stores the remaining time on
 * the activity and formats it with the activity's timeFormat. It shows the result in the page's
 * countdown text and, while the retain dialog is showing, in that dialog too. The activity is
 * reached through the owning SubscriptionTimerRunnable, whose holder must be a SnapshotDispatcher
 * targeting a SubscriptionActivity.
 */
package app.callbacks2;

import android.app.Dialog;
import android.os.CountDownTimer;

import java.util.Date;

import app.snapshot.SnapshotDispatcher;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.databinding.DialogSubscribeRetainBinding;

public final class SubscriptionCountdownTimer extends CountDownTimer {

    public final SubscriptionTimerRunnable owner;

    public SubscriptionCountdownTimer(SubscriptionTimerRunnable subscriptionActivity, long millisInFuture) {
        // Ticks every 1000 ms until millisInFuture has passed.
        super(millisInFuture, 1000);
        this.owner = subscriptionActivity;
    }

    /**
     * Nothing happens at the end, so the texts keep the last tick's value rather than showing
     * zero.
     */
    @Override
    public final void onFinish() {
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (millisUntilFinished >= 0) {
            SubscriptionTimerRunnable runnable = this.owner;
            SubscriptionActivity activity = (SubscriptionActivity) ((SnapshotDispatcher) runnable.holder).target;
            activity.remainingMillis = millisUntilFinished;
            // The remaining time is wrapped as a Date counted from the epoch; 90000 ms left
            // becomes 90 s past the epoch, and timeFormat turns that into the shown string.
            activity.remainingDate = new Date(millisUntilFinished);
            SnapshotDispatcher dispatcher = (SnapshotDispatcher) runnable.holder;
            String str = ((SubscriptionActivity) dispatcher.target).timeFormat.format(((SubscriptionActivity) dispatcher.target).remainingDate);
            ((SubscriptionActivity) dispatcher.target).binding.tvCountdown.setText(str);
            Dialog dialog = ((SubscriptionActivity) dispatcher.target).retainDialog;
            // The dialog text is updated only while the dialog is showing; when it is reopened, it
            // catches up on the next tick.
            if (dialog != null && dialog.isShowing()) {
                ((DialogSubscribeRetainBinding) ((SubscriptionActivity) dispatcher.target).retainDialog.binding).tvTime.setText(str);
            }
        }
    }
}
