/*
 * Handles the subscription page's buttons by type. 0 goes back, 1 restores purchases, and any
 * other value starts the purchase flow through SubscriptionActivity.startPurchase.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import app.billing.BillingManager;
import app.billing.LifecycleLauncher;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;

public final class SubscriptionClickListener implements View.OnClickListener {

    public final int type;

    public final SubscriptionActivity activity;

    public SubscriptionClickListener(SubscriptionActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0 ->
                    activity.onBackPressed();
            case 1 -> {
                // The instance returned here is not kept; the refresh itself goes through
                // app.billing.Services.instance.
                LifecycleLauncher.getInstance();
                app.billing.Services.instance.refreshPurchases();
                // The success toast follows the refresh call directly; nothing here waits for the
                // refresh to finish.
                Toast.makeText(activity, R.string.restore_success, Toast.LENGTH_SHORT).show();
            }
            default ->
                    SubscriptionActivity.startPurchase(activity);
        }
    }
}
