/*
 * Builds the manager's VIP state from stored purchases. At label 0 it requires the manager's
 * productRepository, sets label 1 and calls queryPurchases, returning the suspension marker if
 * that call suspends. Either way the VipStatus reaches the common tail. The tail reads the
 * registry from the manager's lazy holder, checks the repository again and assigns a new
 * VipManager built from the registry, the status and the repository.
 */
package app.billing.pay;

import kotlin.jvm.functions.Function2;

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

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Lazy;

@DebugMetadata(c = "com.billing.pay.BillingPayManagerProxy$init$4", f = "BillingPayManagerProxy.kt", l = 146, m = "invokeSuspend")
public final class InitManagerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final BillingManager manager;

    public final ComponentHolder callbacks;

    public InitManagerCoroutine(BillingManager manager, ComponentHolder callbacks, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.callbacks = callbacks;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new InitManagerCoroutine(manager, callbacks, continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new InitManagerCoroutine(manager, callbacks, (Continuation) completion).invokeSuspend( Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        if (i != 0) {
            if (i != 1) {
                byte[] data = {};
                throw new IllegalStateException(XorCipher.decode(data, new byte[]{}));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            PurchaseApi api = manager.productRepository;
            // If throwMissing returns, throw null still stops with a NullPointerException, so code
            // past this check always has a repository.
            if (api == null) {
                byte[] data2 = {};
                StringUtils.throwMissing(ByteStringHelper.codec, data2, new byte[]{});
                throw null;
            }
            // Label is set before the call, so a later resume skips the query and goes straight to
            // the tail with the delivered status.
            this.label = 1;
            result = api.queryPurchases(this);
            if (result == suspended) {
                return suspended;
            }
        }
        // Reached either directly with queryPurchases' return value or on resume at label 1, where
        // result is the value passed in.
        VipStatus vipStatus = (VipStatus) result;
        BillingManager target = manager;
        Object properties = VipManager.PROPERTIES;
        BillingManager holder = manager;
        ConfigItem configItem = BillingManager.mutex;
        // getValue creates the registry on first use and returns the same instance afterwards.
        ListenerRegistry registry = (ListenerRegistry) ((Lazy) holder.lazyHolder).getValue();
        // The field is read again after the possible suspension, so the VipManager gets its
        // current value and a repository cleared in the meantime is caught.
        PurchaseRepository repository = manager.productRepository;
        if (repository == null) {
            byte[] data3 = {};
            StringUtils.throwMissing(ByteStringHelper.codec, data3, new byte[]{});
            throw null;
        }
        // getClass only forces a null check, so a null callbacks holder throws here before any
        // state is assigned.
        callbacks.getClass();
        target.vipState = new VipManager(registry, vipStatus, repository, null);
        return unit;
    }
}
