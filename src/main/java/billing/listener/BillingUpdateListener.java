/*
 * Callbacks bracketing a purchase update with start and end, plus launch-error reporting.
 */
package billing.listener;

import com.android.billingclient.api.Purchase;

public interface BillingUpdateListener {

    void onPurchasesUpdatedStart();

    void onPurchasesUpdatedEnd(boolean success, Purchase oldPurchase);

    void onLaunchError(String message);
}
