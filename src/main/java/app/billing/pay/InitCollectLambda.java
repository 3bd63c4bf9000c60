/*
 * Subscribes a PurchaseStateCollector to the billing client's state flow, skipping null values,
 * and stays suspended in collect until the flow ends. The single suspension point is label 1;
 * resuming there only rechecks the result and returns Unit.
 */
package app.billing.pay;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.billing.BillingManager;

import util.StringUtils;

import kotlin.ResultKt;
import kotlin.Unit;

/**
 * 初始化收集流Lambda
 */
@DebugMetadata(c = "com.billing.pay.BillingPayManagerProxy$init$7$1", f = "BillingPayManagerProxy.kt", l = 190, m = "invokeSuspend")
public final class InitCollectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before collection starts, 1 while suspended in collect.
     */
    public int label;
    public final BillingManager billingManager;

    public InitCollectLambda(BillingManager billingManager, Continuation continuation) {
        super(2, continuation);
        this.billingManager = billingManager;
    }

    @Override
    public final Continuation create(Object any, Continuation continuation) {
        return new InitCollectLambda(billingManager, continuation);
    }

    @Override
    public Object invoke(Object any, Object continuation) {
        // Runs a new instance directly rather than reusing this one, so the label starts from 0.
        return new InitCollectLambda(billingManager, (Continuation) continuation)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        Unit unit = Unit.INSTANCE;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(ByteStringHelper.decode(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            BillingManager manager = this.billingManager;
            BillingPayClient mgr = manager.billingDelegate;
            // Collection cannot start without the billing client; this throws if it is unset.
            if (mgr == null) {
                StringUtils.throwUninitialized(ByteStringHelper.CIPHER, new byte[]{}, new byte[]{});
                throw null;
            }
            Flow stateFlow = mgr.stateFlow;
            // One collector per run; each non-null state value goes to its emit method.
            PurchaseStateCollector collector = new PurchaseStateCollector<>(manager);
            this.label = 1;
            Object collected = kotlinx.coroutines.flow.FlowKt.filterNotNull(stateFlow).collect(collector, this);
            // The expression equals state only when collect returned COROUTINE_SUSPENDED, so that
            // case is passed up and every other return becomes Unit.
            if ((collected != state ? unit : collected) == state) {
                return state;
            }
        }
        return unit;
    }
}
