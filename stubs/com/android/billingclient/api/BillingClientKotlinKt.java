// Stand-in for billing-ktx's suspend extensions: each answers at once from BillingClient.TestStore.
package com.android.billingclient.api;

import com.android.billingclient.api.BillingClient.TestStore;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class BillingClientKotlinKt {
    private BillingClientKotlinKt() {
    }

    private static BillingResult status(BillingClient client) {
        return BillingResult.of(client.isReady() ? BillingClient.BillingResponseCode.OK
                : BillingClient.BillingResponseCode.SERVICE_DISCONNECTED);
    }

    public static Object queryPurchasesAsync(BillingClient client, QueryPurchasesParams params, Continuation<? super PurchasesResult> cont) {
        // The product type in params is ignored, so every stored purchase is returned, where the
        // library returns only purchases of the requested type.
        return new PurchasesResult(status(client), new ArrayList<>(TestStore.purchases));
    }

    public static Object querySkuDetails(BillingClient client, SkuDetailsParams params, Continuation<? super SkuDetailsResult> cont) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : TestStore.skuDetails) if (params.skus.contains(details.getSku())) found.add(details);
        return new SkuDetailsResult(status(client), found);
    }

    public static Object queryProductDetails(BillingClient client, QueryProductDetailsParams params, Continuation<? super ProductDetailsResult> cont) {
        List<ProductDetails> found = new ArrayList<>();
        for (ProductDetails details : TestStore.productDetails) if (params.productIds.contains(details.getProductId())) found.add(details);
        return new ProductDetailsResult(status(client), found);
    }

    public static Object acknowledgePurchase(BillingClient client, AcknowledgePurchaseParams params, Continuation<? super BillingResult> cont) {
        // An unknown token gives ITEM_NOT_OWNED before readiness is checked, and a known purchase
        // is marked acknowledged in TestStore even when the client is not ready.
        Purchase owned = find(params.purchaseToken);
        if (owned == null) return BillingResult.of(BillingClient.BillingResponseCode.ITEM_NOT_OWNED);
        try {
            Purchase acknowledged = new Purchase(new org.json.JSONObject(owned.getOriginalJson()).put("acknowledged", true).toString(), owned.getSignature());
            TestStore.purchases.set(TestStore.purchases.indexOf(owned), acknowledged);
        } catch (org.json.JSONException e) {
            return BillingResult.of(BillingClient.BillingResponseCode.ERROR);
        }
        return status(client);
    }

    public static Object consumePurchase(BillingClient client, ConsumeParams params, Continuation<? super ConsumeResult> cont) {
        Purchase owned = find(params.purchaseToken);
        if (owned == null) return new ConsumeResult(BillingResult.of(BillingClient.BillingResponseCode.ITEM_NOT_OWNED), null);
        TestStore.purchases.remove(owned);
        return new ConsumeResult(status(client), params.purchaseToken);
    }

    private static Purchase find(String token) {
        for (Purchase purchase : TestStore.purchases) if (purchase.getPurchaseToken().equals(token)) return purchase;
        return null;
    }
}
