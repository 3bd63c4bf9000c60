/*
 * Narrows a purchase list to the purchases the client's verifier accepts, and returns a new
 * ArrayList without suspending. Every purchase is logged. Only those in state 1 are checked, by
 * building a VipStatus from the purchase and its first product id and passing it to the verifier.
 * Accepted purchases are added and logged with their order id, rejected ones are only logged, and
 * every purchase gets a final log line. A null list gives an empty result.
 */
package app.billing.pay;

import kotlin.jvm.functions.Function2;

import com.android.billingclient.api.Purchase;
import com.billing.pay.db.VipStatus;

import app.lifecycle.PurchaseUtils;

import billing.listener.PurchaseVerifier;

import crypto.XorCipher;

import app.net.AppCallbackHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.billing.pay.BillingPayClient$verifyPurchase$validResultDeffer$1", f = "BillingPayClient.kt", l = {}, m = "invokeSuspend")
public final class PurchaseVerifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // May be null, which is treated as no purchases.
    public final List<Purchase> purchases;
    public final BillingPayClient client;

    public PurchaseVerifyCoroutine(List<? extends Purchase> list, BillingPayClient billingPayClient, Continuation continuation) {
        super(2, continuation);
        this.purchases = (List<Purchase>) list;
        this.client = billingPayClient;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PurchaseVerifyCoroutine(purchases, client, continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new PurchaseVerifyCoroutine(purchases, client, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Output keeps input order. For example, three purchases in states 1, 2 and 1, where the
        // verifier accepts only the first, give a one-element list.
        ArrayList arrayList = new ArrayList();
        List<Purchase> list = this.purchases;
        if (list != null) {
            BillingPayClient billingPayClient = this.client;
            for (Purchase purchase : list) {
                AppCallbackHolder logevent = PurchaseUtils.getLogger();
                byte[] data = {};
                logevent.logDebug(XorCipher.decode(data, new byte[]{}) + purchase);
                // State 1 is PurchaseState.PURCHASED in Play Billing, so pending or unspecified
                // purchases skip verification and never appear in the result.
                if (purchase.getPurchaseState() == 1) {
                    PurchaseVerifier purchaseverifier = billingPayClient.verifier;
                    VipStatus.Companion.getClass();
                    XorCipher.decode(new byte[]{}, new byte[]{});
                    List<String> products = purchase.getProducts();
                    Intrinsics.checkNotNullExpressionValue(products, XorCipher.decode(new byte[]{}, new byte[]{}));
                    // A purchase with no product ids throws here and ends the whole loop, so one
                    // such purchase fails the batch instead of being skipped.
                    if (products.size() <= 0) {
                        throw new IllegalArgumentException(XorCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    // Only the first product id is used, so the other ids of a multi-product
                    // purchase do not affect verification.
                    if (purchaseverifier.verifyPurchase(VipStatus.Companion.fromPurchase(purchase, products.get(0)))) {
                        arrayList.add(purchase);
                        AppCallbackHolder logevent2 = PurchaseUtils.getLogger();
                        byte[] data2 = {};
                        logevent2.logDebug(XorCipher.decode(data2, new byte[]{}) + purchase.getOrderId());
                    } else {
                        AppCallbackHolder logevent3 = PurchaseUtils.getLogger();
                        byte[] data3 = {};
                        logevent3.logDebug(XorCipher.decode(data3, new byte[]{}) + purchase.getOrderId());
                    }
                }
                // Runs for every purchase, whether or not it was checked or accepted.
                AppCallbackHolder logevent4 = PurchaseUtils.getLogger();
                byte[] data4 = {};
                logevent4.logDebug(XorCipher.decode(data4, new byte[]{}) + purchase.getOrderId());
            }
        }
        return arrayList;
    }
}
