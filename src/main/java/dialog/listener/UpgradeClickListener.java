/*
 * Every click dismisses the dialog; kind 0 first starts the subscription activity.
 */
package dialog.listener;

import android.content.Intent;
import android.view.View;

import app.update.PromoDialog;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;

/** The upgrade dialog (PromoDialog variant 3): 0 opens the subscription page, 1 closes the dialog. */
public final class UpgradeClickListener implements View.OnClickListener {
    public final PromoDialog dialog;
    public final int kind;

    public UpgradeClickListener(PromoDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            // NEW_TASK is added because the dialog's context may not be an Activity, and starting
            // an activity from a non-Activity context requires the flag.
            dialog.getContext().startActivity(new Intent(dialog.getContext(), SubscriptionActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        dialog.dismiss();
    }
}
