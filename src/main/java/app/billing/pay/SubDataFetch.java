/*
 * Fetches subscription details and pushes them to an observer. State 0 reads subscriptionSkus from
 * the shared BillingManager's purchaseState. If the manager reports connected, it calls
 * queryAugmentedDetails with this object as continuation. If not, it logs notReadyMessage and uses
 * null as the result. The possibly null list reaches the same tail either directly or after
 * resumption in state 1. There, target is cast to ObserverListener and its observer receives the
 * list through onChanged. A null purchaseState throws before any query.
 */
package app.billing.pay;


import kotlinx.coroutines.CoroutineScope;

import adapter.ObserverListener;

import app.billing.BillingManager;
import app.billing.Services;

import app.lifecycle.PurchaseManager;
import app.lifecycle.PurchaseUtils;

import billing.listener.SubDataListener;

import crypto.XorCipher;

import androidx.lifecycle.Observer;

import java.util.List;

import util.StringUtils;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

@DebugMetadata(c = "com.billing.pay.BillingPayBadge$getSubData$1", f = "BillingPayBadge.kt", l = {21}, m = "invokeSuspend")
public final class SubDataFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    // Must be an ObserverListener whose observer field is an androidx Observer, or the casts at
    // the end throw ClassCastException.
    public final SubDataListener target;
    public int label;

    public SubDataFetch(SubDataListener target, Continuation continuation) {
        super(2, continuation);
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SubDataFetch(this.target, continuation);
    }

    @Override // Function2
    public Object invoke(Object scope, Object continuation) {
        return ((SubDataFetch) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                byte[] bs = {};
                ByteStringHelper.codec.getClass();
                String message = XorCipher.decode(bs, new byte[]{});
                throw new IllegalStateException(message);
            }
            // Resumed after queryAugmentedDetails suspended; result holds the details list and
            // falls through to the shared tail below.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            BillingManager.mutex.getClass();
            BillingManager billingManager = Services.instance;
            // label becomes 1 before branching, so a resume after queryAugmentedDetails enters
            // state 1; the not-connected path never suspends and reaches the tail directly.
            this.label = 1;
            PurchaseManager purchaseManager = billingManager.purchaseState;
            if (purchaseManager != null) {
                List<String> skus = purchaseManager.subscriptionSkus;
                // When not connected no query is made, and the observer still gets onChanged(null)
                // rather than no call at all.
                if (billingManager.connected) {
                    byte[] bs = {};
                    ByteStringHelper.codec.getClass();
                    result = billingManager.queryAugmentedDetails(skus, XorCipher.decode(bs, new byte[]{}), this);
                } else {
                    PurchaseUtils.getLogger().logInfo(BillingManager.notReadyMessage);
                    result = null;
                }
                if (result == suspended) {
                    return suspended;
                }
            } else {
                byte[] bs = {};
                // A null purchaseState means the manager was not set up; throwUninitialized raises
                // an error and the observer is never called.
                StringUtils.throwUninitialized(ByteStringHelper.codec, bs, new byte[]{});
                throw null;
            }
        }
        // The direct and resumed paths join here; details is null when the manager was not
        // connected.
        List details = (List) result;
        SubDataListener target = this.target;
        if (details != null) {
            details.size();
        }
        // Casts target to ObserverListener and then its observer field to an androidx Observer
        // before delivering the details.
        ObserverListener observerListener = (ObserverListener) target;
        ((Observer) observerListener.observer).onChanged(details);
        return Unit.INSTANCE;
    }
}
