package app.billing.pay;

import L7.p;

import X7.A_2;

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

import z7.x;

@F7.e_2(c = "com.billing.pay.BillingPayBadge$getSubData$1", f = "BillingPayBadge.kt", l = {21}, m = "invokeSuspend")
public final class SubDataFetch extends F7.i_2 implements p {
    public final SubDataListener $target;
    public int label;

    public SubDataFetch(SubDataListener target, D7.f_2 continuation) {
        super(2, continuation);
        this.$target = target;
    }

    @Override
    public final D7.f_2 create(Object value, D7.f_2 continuation) {
        return new SubDataFetch(this.$target, continuation);
    }

    @Override // L7.p
    public Object invoke(Object scope, Object continuation) {
        return ((SubDataFetch) create((A_2) scope, (D7.f_2) continuation)).invokeSuspend(x.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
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
            PurchaseManager purchaseManager = billingManager.purchaseState;
            if (purchaseManager != null) {
                List<String> skus = purchaseManager.subscriptionSkus;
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
                StringUtils.throwUninitialized(ByteStringHelper.codec, bs, new byte[]{});
                throw null;
            }
        }
        List details = (List) result;
        SubDataListener target = this.$target;
        if (details != null) {
            details.size();
        }
        ObserverListener observerListener = (ObserverListener) target;
        ((Observer) observerListener.observer).onChanged(details);
        return x.a;
    }
}
