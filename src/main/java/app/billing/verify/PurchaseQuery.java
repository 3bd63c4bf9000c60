/*
 * Declares the purchase and product lookups the billing code relies on: two plain lists of
 * purchases and six methods that take a Kotlin Continuation and return Object, the compiled shape
 * of suspend functions. The default methods only forward, so an implementer writes the abstract
 * members and gets the alternate names for free, with the arguments passed through unchanged.
 */
package app.billing.verify;

import com.android.billingclient.api.Purchase;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;
import com.billing.pay.db.AugmentedSkuDetails;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface PurchaseQuery {

    /**
     * Purchases held now, as distinct from getPurchaseHistory, which getResults also returns.
     */
    List<Purchase> getActivePurchases();

    List<Purchase> getPurchaseHistory();

    // PurchaseStateCollector's name for the in-app history that removeSkus clears.
    default List<Purchase> getResults() {
        return getPurchaseHistory();
    }

    // BillingManager calls the repository through this type: PurchaseApi's members, and three of them under other names.
    Object fetchSkuDetails(List<? extends SkuDetails> list, Continuation continuation);

    Object fetchProductDetails(List<ProductDetails> list, Continuation continuation);

    Object removeSkus(List<String> list, Continuation continuation);

    Object querySkuDetails(String productId, Continuation continuation);

    Object queryPurchaseHistory(String productId, Continuation continuation);

    /**
     * canPurchase reaches the implementation unchanged, including through updateSkuDetails.
     */
    Object launchPurchaseFlow(AugmentedSkuDetails skuDetails, boolean canPurchase, Continuation continuation);

    default Object getSkuDetails(String productId, Continuation continuation) {
        return querySkuDetails(productId, continuation);
    }

    default Object findBySku(String productId, Continuation continuation) {
        return queryPurchaseHistory(productId, continuation);
    }

    default Object updateSkuDetails(AugmentedSkuDetails skuDetails, boolean canPurchase, Continuation continuation) {
        return launchPurchaseFlow(skuDetails, canPurchase, continuation);
    }
}
