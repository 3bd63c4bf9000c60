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
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.AbstractCoroutineContextElement;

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

    public static void observeInScope(LifecycleOwner owner, Observer observer) {
        ObserverCallback destroyable = new ObserverCallback(observer, 12);
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(owner);
        byte[] bs = {};
        ByteStringHelper.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(scope, XorCipher.decode(bs, new byte[]{}));
        XorCipher.decode(new byte[]{}, new byte[]{});
        e8.e_2 dispatcher = L_2.a;
        AbstractCoroutineContextElement context = n_2.a;
        BillingManager.mutex.getClass();
        C_2.s(scope, context.plus(BillingScope.instance.context()), null, new SubDataFetch(destroyable, null), 2);
    }
}
