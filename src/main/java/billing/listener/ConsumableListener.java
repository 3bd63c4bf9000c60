/*
 * Single callback that hands a billing-library Purchase to the implementer.
 */
package billing.listener;

import com.android.billingclient.api.Purchase;

public interface ConsumableListener {
    void onConsumable(Purchase purchase);
}
