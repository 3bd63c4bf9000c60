/*
 * Receives billing callbacks for SubscriptionActivity. A launch error closes the progress dialog
 * and shows a failure toast at once. A finished purchase update, successful or not, is handed to a
 * PurchaseResultRunnable on the UI thread. A successful update is first reported to
 * PurchaseTracker with the selected price's product id, micro-amount and currency.
 */
package app.callbacks2;

import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.billing.pay.db.PriceDetails;

import java.util.ArrayList;

import app.tracking.PurchaseTracker;
import app.ui.UiUtils;
import billing.listener.BillingUpdateListener;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;

public final class SubscriptionBillingListener implements BillingUpdateListener {
    public final SubscriptionActivity activity;

    public SubscriptionBillingListener(SubscriptionActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onLaunchError(String message) {
        // The error message is not shown; the user sees only the generic failure string.
        UiUtils.dismiss(activity.progressDialog);
        Toast.makeText(activity, R.string.subscription_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onPurchasesUpdatedEnd(boolean success, Purchase purchase) {
        SubscriptionActivity activity = this.activity;
        if (success) {
            ArrayList price = new ArrayList(3);
            PriceDetails firstPrice = activity.firstPrice;
            if (firstPrice != null) {
                price.add(firstPrice);
            }
            PriceDetails thirdPrice = activity.thirdPrice;
            if (thirdPrice != null) {
                price.add(thirdPrice);
            }
            PriceDetails secondPrice = activity.secondPrice;
            if (secondPrice != null) {
                price.add(secondPrice);
            }
            // selectedPrice must be set whenever success is true, or these calls throw a
            // NullPointerException.
            String sku = activity.selectedPrice.getProductId();
            PurchaseTracker.trackPurchase(1, activity.selectedPrice.getAmountMicros(), sku, "subs", activity.selectedPrice.getCurrencyCode());
        }

        // runOnUiThread runs the result at once when already on the UI thread and posts it
        // otherwise. Either way, the dialog and toast are touched only on the UI thread.
        activity.runOnUiThread(new PurchaseResultRunnable(this, success));
    }

    @Override
    public final void onPurchasesUpdatedStart() {
    }
}
