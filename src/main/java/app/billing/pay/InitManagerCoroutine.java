package app.billing.pay;

import L7.p;

import com.billing.pay.db.VipStatus;

import app.billing.BillingManager;
import app.billing.ComponentHolder;
import app.vip.VipManager;
import app.vip.ListenerRegistry;

import a.a.a.repository.PurchaseApi;
import a.a.a.repository.PurchaseRepository;

import config.ConfigItem;

import crypto.XorCipher;

import util.StringUtils;

import z7.x;

@F7.e_2(c = "com.billing.pay.BillingPayManagerProxy$init$4", f = "BillingPayManagerProxy.kt", l = 146, m = "invokeSuspend")
public final class InitManagerCoroutine extends F7.i_2 implements p {
    public int label;
    public final BillingManager manager;

    public final ComponentHolder callbacks;

    public InitManagerCoroutine(BillingManager manager, ComponentHolder callbacks, D7.f_2 continuation) {
        super(2, continuation);
        this.manager = manager;
        this.callbacks = callbacks;
    }

    @Override
    public final D7.f_2 create(Object value, D7.f_2 continuation) {
        return new InitManagerCoroutine(manager, callbacks, continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new InitManagerCoroutine(manager, callbacks, (D7.f_2) completion).invokeSuspend( x.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        E7.a_2 coroutinesingletons = E7.a_2.COROUTINE_SUSPENDED;
        int i = this.label;
        x unit = x.a;
        if (i != 0) {
            if (i != 1) {
                byte[] data = {};
                throw new IllegalStateException(XorCipher.decode(data, new byte[]{}));
            }
            z7.a_2.f(result);
        } else {
            z7.a_2.f(result);
            PurchaseApi api = manager.productRepository;
            if (api == null) {
                byte[] data2 = {};
                StringUtils.throwMissing(ByteStringHelper.codec, data2, new byte[]{});
                throw null;
            }
            this.label = 1;
            result = api.queryPurchases(this);
            if (result == coroutinesingletons) {
                return coroutinesingletons;
            }
        }
        VipStatus VipStatus = (VipStatus) result;
        BillingManager target = manager;
        Object properties = VipManager.PROPERTIES;
        BillingManager holder = manager;
        ConfigItem configItem = BillingManager.mutex;
        ListenerRegistry registry = (ListenerRegistry) ((z7.f_2) holder.lazyHolder).getValue();
        PurchaseRepository repository = manager.productRepository;
        if (repository == null) {
            byte[] data3 = {};
            StringUtils.throwMissing(ByteStringHelper.codec, data3, new byte[]{});
            throw null;
        }
        callbacks.getClass();
        target.vipState = new VipManager(registry, VipStatus, repository, null);
        return unit;
    }
}
