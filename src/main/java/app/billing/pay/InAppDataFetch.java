/*
 * Queries product details on the shared BillingManager inside a coroutine, choosing which SKU list
 * to send. When the captured skus list is non-empty, it is queried directly under label 2. When
 * skus is empty, the list comes from PurchaseUtils.mergeSkus applied to the manager's
 * purchaseState, under label 1. Both branches call queryDetails with this object as continuation
 * and return the suspension marker if it suspends, so invokeSuspend is re-entered later with the
 * details list as result. create rebuilds an instance from skus alone.
 */
package app.billing.pay;


import kotlinx.coroutines.CoroutineScope;

import app.billing.BillingManager;
import app.billing.Services;

import app.lifecycle.PurchaseManager;
import app.lifecycle.PurchaseUtils;

import billing.listener.InAppDataListener;

import crypto.XorCipher;

import java.util.List;

import util.StringUtils;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

@DebugMetadata(c = "com.billing.pay.BillingPayBadge$getInAppData$1", f = "BillingPayBadge.kt", l = {33, 35}, m = "invokeSuspend")
public final class InAppDataFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public InAppDataListener listener;
    // SKUs to query; an empty list selects the merged list from purchaseState instead.
    public final List<String> skus;
    // 0 before querying, 1 after querying the merged list, 2 after querying skus; any other value
    // throws.
    public int label;

    public InAppDataFetch(List<String> list, InAppDataListener listener, Continuation continuation) {
        super(2, continuation);
        this.skus = list;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only skus carries into the new instance; the listener argument is passed as null.
        return new InAppDataFetch(this.skus, null, continuation);
    }

    @Override // Function2
    public Object invoke(Object scope, Object continuation) {
        return ((InAppDataFetch) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    byte[] bs = {};
                    ByteStringHelper.codec.getClass();
                    String message = XorCipher.decode(bs, new byte[]{});
                    throw new IllegalStateException(message);
                }
                // Resumed after the skus query suspended; a failure is rethrown before the result
                // is read as a list.
                ResultKt.throwOnFailure(result);
                List details = (List) result;
                if (details != null) {
                    details.size();
                }
                throw null;
            }
            // Resumed after the merged-list query suspended; a failure is rethrown before the
            // result is read as a list.
            ResultKt.throwOnFailure(result);
            List details = (List) result;
            if (details != null) {
                details.size();
            }
            throw null;
        }
        ResultKt.throwOnFailure(result);
        // Example: skus = ["a"] takes this branch with label 2, while skus = [] falls through to
        // the purchaseState path with label 1.
        if (!this.skus.isEmpty()) {
            BillingManager.mutex.getClass();
            BillingManager billingManager = Services.instance;
            List<String> skus = this.skus;
            // Set before the call so that a resumption lands in the state-2 branch rather than
            // querying again.
            this.label = 2;
            result = billingManager.queryDetails(skus, this);
            if (result == suspended) {
                return suspended;
            }
            List details = (List) result;
            if (details != null) {
                details.size();
            }
            throw null;
        }
        BillingManager.mutex.getClass();
        BillingManager billingManager2 = Services.instance;
        // label becomes 1 before the purchaseState check, so a null purchaseState throws below
        // without any query being made.
        this.label = 1;
        PurchaseManager purchaseManager = billingManager2.purchaseState;
        // purchaseState must already be set on the manager; a null value makes throwUninitialized
        // raise an error.
        if (purchaseManager == null) {
            byte[] bs = {};
            StringUtils.throwUninitialized(ByteStringHelper.codec, bs, new byte[]{});
            throw null;
        }
        result = billingManager2.queryDetails(PurchaseUtils.mergeSkus(purchaseManager), this);
        if (result == suspended) {
            return suspended;
        }
        List details = (List) result;
        if (details != null) {
            details.size();
        }
        throw null;
    }
}
