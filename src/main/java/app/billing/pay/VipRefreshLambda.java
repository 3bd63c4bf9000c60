package app.billing.pay;

import D7.Continuation;

import F7.DebugMetadata;
import F7.SuspendLambda;

import L7.Function2;

import app.vip.VipManager;

import app.billing.BillingManager;

import config.ConfigItem;

import z7.ResultKt;
import z7.Unit;

/**
 * VIP刷新Lambda
 */
@DebugMetadata(c = "com.billing.pay.BillingPayManagerProxy$init$7$1$1$3$1", f = "BillingPayManagerProxy.kt", l = {}, m = "invokeSuspend")
public final class VipRefreshLambda extends SuspendLambda implements Function2 {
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
        return new VipRefreshLambda(vipManager, billingManager, (Continuation) continuation)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            if (vipManager.vipStatus != null) {
                BillingManager mgr = billingManager;
                ConfigItem mutexLock = BillingManager.mutex;
                mgr.getClass();
            }
        } catch (Exception e) {
        }
        return false;
    }
}
