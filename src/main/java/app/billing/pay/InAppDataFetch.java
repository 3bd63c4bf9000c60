package app.billing.pay;

import L7.p;

import X7.A_2;

import app.billing.BillingManager;
import app.billing.Services;

import app.lifecycle.PurchaseManager;
import app.lifecycle.PurchaseUtils;

import billing.listener.InAppDataListener;

import crypto.XorCipher;

import java.util.List;

import util.StringUtils;

import z7.x;

@F7.e_2(c = "com.billing.pay.BillingPayBadge$getInAppData$1", f = "BillingPayBadge.kt", l = {33, 35}, m = "invokeSuspend")
public final class InAppDataFetch extends F7.i_2 implements p {
    public InAppDataListener $listener;
    public final List<String> $skus;
    public int label;

    public InAppDataFetch(List<String> list, InAppDataListener listener, D7.f_2 continuation) {
        super(2, continuation);
        this.$skus = list;
    }

    @Override
    public final D7.f_2 create(Object value, D7.f_2 continuation) {
        return new InAppDataFetch(this.$skus, null, continuation);
    }

    @Override // L7.p
    public Object invoke(Object scope, Object continuation) {
        return ((InAppDataFetch) create((A_2) scope, (D7.f_2) continuation)).invokeSuspend(x.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        E7.a_2 suspended = E7.a_2.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    byte[] bs = {};
                    ByteStringHelper.codec.getClass();
                    String message = XorCipher.decode(bs, new byte[]{});
                    throw new IllegalStateException(message);
                }
                z7.a_2.f(result);
                List details = (List) result;
                if (details != null) {
                    details.size();
                }
                throw null;
            }
            z7.a_2.f(result);
            List details = (List) result;
            if (details != null) {
                details.size();
            }
            throw null;
        }
        z7.a_2.f(result);
        if (!this.$skus.isEmpty()) {
            BillingManager.mutex.getClass();
            BillingManager billingManager = Services.instance;
            List<String> skus = this.$skus;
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
        this.label = 1;
        PurchaseManager purchaseManager = billingManager2.purchaseState;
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
