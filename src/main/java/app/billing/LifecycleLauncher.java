package app.billing;

import X7.C_2;
import X7.L_2;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import coroutines.n_2;

import callback.ObserverCallback;

import app.billing.pay.ByteStringHelper;
import app.billing.pay.SubDataFetch;

import crypto.XorCipher;

public final class LifecycleLauncher {
    public static LifecycleLauncher instance;

    public static final String encodedTag;

    public static final String encodedTagAlt;

    static {
        byte[] bs = {};
        ByteStringHelper.INSTANCE.getClass();
        encodedTag = XorCipher.decode(bs, new byte[]{});
        encodedTagAlt = XorCipher.decode(new byte[]{},
                new byte[]{});
    }

    public static LifecycleLauncher getInstance() {
        LifecycleLauncher inst = instance;
        if (inst == null) {
            byte[] bs = {};
            ByteStringHelper.INSTANCE.getClass();
            String message = XorCipher.decode(bs, new byte[]{});
            throw new NullPointerException(message);
        }
        return inst;
    }

    /** Starts the billing state's first restore, in the billing manager's scope. */
    public static void launch() {
        kotlinx.coroutines.BuildersKt.launch(app.billing.Services.instance, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new app.billing.pay.BillingBadgeSetup(null));
    }

    public static void observeInScope(LifecycleOwner owner, Observer observer) {
        ObserverCallback destroyable = new ObserverCallback(observer, 12);
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(owner);
        byte[] bs = {};
        ByteStringHelper.INSTANCE.getClass();
        M7.l_2.f(scope, XorCipher.decode(bs, new byte[]{}));
        XorCipher.decode(new byte[]{}, new byte[]{});
        e8.e_2 dispatcher = L_2.a;
        D7.a_2 context = n_2.a;
        BillingManager.mutex.getClass();
        C_2.s(scope, context.plus(Services.instance.getBillingClient()), null, new SubDataFetch(destroyable, null), 2);
    }
}
