/*
 * Fills the shared dialog_mock layout with unlock text and turns its two buttons into watch-ad and
 * upgrade. Both buttons, and cancelling the dialog, go through UnlockDialogClickListener with a
 * mode number.
 */
package location.changer.fake.gps.spoof.emulator.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.callbacks2.LocationUpdateListener;
import dialog.listener.UnlockDialogClickListener;
import location.changer.fake.gps.spoof.emulator.R;

/**
 * The unlock dialog shown once the free starts are used: watch a rewarded ad (only offered when
 * canWatchAd), upgrade to pro, or close (UnlockDialogClickListener modes 0, 1, 2).
 */
public final class RewardAdDialog extends Dialog {
    public final Activity activity;
    public final boolean canWatchAd;
    public LocationUpdateListener listener;

    public RewardAdDialog(Activity activity, boolean canWatchAd) {
        super(activity);
        this.activity = activity;
        this.canWatchAd = canWatchAd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mock);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.unlock_title);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.unlock_content);
        TextView watch = findViewById(R.id.tv_confirm);
        watch.setText(R.string.watch_ad);
        // GONE, unlike INVISIBLE, removes the button from layout, so the upgrade button takes its
        // space when no ad is offered.
        watch.setVisibility(canWatchAd ? View.VISIBLE : View.GONE);
        watch.setOnClickListener(new UnlockDialogClickListener(this, 0));
        TextView upgrade = findViewById(R.id.tv_cancel);
        upgrade.setText(R.string.upgrade);
        upgrade.setOnClickListener(new UnlockDialogClickListener(this, 1));
        // Back presses and outside touches land here. They are routed to mode 2 with the upgrade
        // view passed as the clicked view.
        setOnCancelListener(d -> new UnlockDialogClickListener(this, 2).onClick(upgrade));
    }
}
