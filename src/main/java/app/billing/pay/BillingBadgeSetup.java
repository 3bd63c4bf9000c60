package app.billing.pay;

import L7.p;

import X7.A_2;

import app.billing.BillingManager;
import app.billing.Services;

import crypto.XorCipher;

import z7.x;

@F7.e_2(c = "", f = "BillingPayBadge.kt", l = {98}, m = "invokeSuspend")
public final class BillingBadgeSetup extends F7.i_2 implements p {
    public int label;

    public BillingBadgeSetup(D7.f_2 continuation) {
        super(2, continuation);
    }

    @Override
    public final D7.f_2 create(Object value, D7.f_2 continuation) {
        return new BillingBadgeSetup(continuation);
    }

    @Override // L7.p
    public Object invoke(Object scope, Object continuation) {
        return ((BillingBadgeSetup) create((A_2) scope, (D7.f_2) continuation)).invokeSuspend(x.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object outcome;
        E7.a_2 suspended = E7.a_2.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                byte[] bs = {};
                ByteStringHelper.codec.getClass();
                String message = XorCipher.decode(bs, new byte[]{});
                throw new IllegalStateException(message);
            }
            z7.a_2.f(result);
        } else {
            z7.a_2.f(result);
            BillingManager.mutex.getClass();
            BillingManager billingManager = Services.instance;
            this.label = 1;
            outcome = billingManager.restorePurchases(this);
            if (outcome == suspended) {
                return suspended;
            }
        }
        return x.a;
    }
}
