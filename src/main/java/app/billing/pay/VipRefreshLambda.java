/*
 * Coroutine body holding a VIP manager and a billing manager. When run, it checks whether the VIP
 * manager has a status and in every case completes with Boolean false.
 */
package app.billing.pay;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.vip.VipManager;

import app.billing.BillingManager;

import config.ConfigItem;

import kotlin.ResultKt;
import kotlin.Unit;

/**
 * VIP刷新Lambda
 */
@DebugMetadata(c = "com.billing.pay.BillingPayManagerProxy$init$7$1$1$3$1", f = "BillingPayManagerProxy.kt", l = {}, m = "invokeSuspend")
public final class VipRefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VipManager vipManager;
    public final BillingManager billingManager;

    public VipRefreshLambda(VipManager vipManager, BillingManager billingManager, Continuation continuation) {
        super(2, continuation);
        this.vipManager = vipManager;
        this.billingManager = billingManager;
    }

    @Override
    public final Continuation create(Object any, Continuation continuation) {
        return new VipRefreshLambda(vipManager, billingManager, continuation);
    }

    @Override
    public Object invoke(Object any, Object continuation) {
        // Runs a new instance with the same managers, so repeated invocations do not share state.
        return new VipRefreshLambda(vipManager, billingManager, (Continuation) continuation)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Any exception thrown while reading vipStatus or the shared BillingManager.mutex is
        // caught and ignored, so the result stays the same.
        try {
            if (vipManager.vipStatus != null) {
                BillingManager mgr = billingManager;
                ConfigItem mutexLock = BillingManager.mutex;
                mgr.getClass();
            }
        } catch (Exception e) {
        }
        // The result depends neither on vipStatus nor on any exception above.
        return false;
    }
}
