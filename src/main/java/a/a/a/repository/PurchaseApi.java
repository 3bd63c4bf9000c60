/*
 * Declares billing operations in suspend style: each method taking a Continuation returns either
 * its result or the coroutine suspension marker. getVipStatus and initialize are the only plain
 * synchronous calls, and one default method maps an alternate operation name onto consumePurchase.
 */
package a.a.a.repository;

import kotlin.coroutines.Continuation;

import android.app.Application;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.billing.pay.db.AugmentedSkuDetails;
import com.billing.pay.db.VipStatus;

import connection.BillingConnector;

import java.util.List;

public interface PurchaseApi
{
    void initialize(BillingConnector connector, Application application, long timeoutMillis);

    Object acknowledgePurchase(Purchase purchase, String accessToken, Continuation continuation);

    Object clearPurchases(Continuation continuation);

    Object consumePurchase(Purchase purchase, String accessToken, Continuation continuation);

    Object fetchProductDetails(List<ProductDetails> list, Continuation continuation);

    Object fetchSkuDetails(List<? extends SkuDetails> list, Continuation continuation);

    Object queryPurchases(Continuation continuation);

    Object queryPurchaseHistory(String skuType, Continuation continuation);

    Object querySkuDetails(String skuType, Continuation continuation);

    Object launchPurchaseFlow(AugmentedSkuDetails skuDetails, boolean upgradeIfRunning, Continuation continuation);

    VipStatus getVipStatus();

    Object removeSkus(List<String> skuType, Continuation continuation);

    // PurchaseStateCollector's name for saving a subscription's VIP status (consumePurchase).
    default Object fetchVipStatus(Purchase purchase, String accessToken, Continuation continuation) {
        return consumePurchase(purchase, accessToken, continuation);
    }
}
