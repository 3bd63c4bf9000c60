// Stand-in for Play Billing's BillingClient: a store with no purchases and no products; only a test's own call fills TestStore.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1, OK = 0, USER_CANCELED = 1, SERVICE_UNAVAILABLE = 2,
                BILLING_UNAVAILABLE = 3, ITEM_UNAVAILABLE = 4, DEVELOPER_ERROR = 5, ERROR = 6,
                ITEM_ALREADY_OWNED = 7, ITEM_NOT_OWNED = 8, NETWORK_ERROR = 12;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp", SUBS = "subs";
    }

    /** What the store holds; empty unless a test puts something in. */
    public static final class TestStore {
        public static final List<Purchase> purchases = new ArrayList<>();
        public static final List<SkuDetails> skuDetails = new ArrayList<>();
        public static final List<ProductDetails> productDetails = new ArrayList<>();
        /** The purchase the next launchBillingFlow ends in; null: the user cancels. */
        public static Purchase nextPurchase;

        public static void reset() {
            purchases.clear();
            skuDetails.clear();
            productDetails.clear();
            nextPurchase = null;
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * A null listener passes here; Play Billing's build throws IllegalArgumentException.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Always OK here, even before startConnection; Play Billing answers SERVICE_DISCONNECTED when
     * not ready.
     */
    public BillingResult isFeatureSupported(String feature) {
        return BillingResult.of(BillingResponseCode.OK);
    }

    /**
     * Calls back at once on the calling thread; Play Billing connects asynchronously and calls
     * back later.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK));
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * No purchase screen opens, unlike Play Billing; TestStore.nextPurchase decides the outcome.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED);
        Purchase purchase = TestStore.nextPurchase;
        TestStore.nextPurchase = null;
        if (purchase != null) TestStore.purchases.add(purchase);
        Log.i("BillingClient", "launchBillingFlow: " + (purchase == null ? "canceled" : purchase.getOrderId()));
        BillingResult result = BillingResult.of(purchase == null ? BillingResponseCode.USER_CANCELED : BillingResponseCode.OK);
        List<Purchase> list = purchase == null ? null : Collections.singletonList(purchase);
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(result, list));
        return BillingResult.of(BillingResponseCode.OK);
    }
}
