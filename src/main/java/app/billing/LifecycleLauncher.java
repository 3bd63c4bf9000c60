/*
 * Starts billing coroutines and keeps a static singleton. launch runs a BillingBadgeSetup block in
 * the Services.instance scope on the main dispatcher. observeInScope wraps the observer in an
 * ObserverCallback and runs a SubDataFetch block in the owner's lifecycle scope, so the block is
 * cancelled when that lifecycle is destroyed. The two tag strings are decoded once, when the class
 * loads.
 */
package app.billing;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import coroutines.CoroutineContexts;

import callback.ObserverCallback;

import app.billing.pay.BillingBadgeSetup;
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
        ByteStringHelper.codec.getClass();
        encodedTag = XorCipher.decode(bs, new byte[]{});
        encodedTagAlt = XorCipher.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Throws NullPointerException rather than returning null, so instance must be assigned before
     * any call.
     */
    public static LifecycleLauncher getInstance() {
        LifecycleLauncher inst = instance;
        if (inst == null) {
            byte[] bs = {};
            ByteStringHelper.codec.getClass();
            String message = XorCipher.decode(bs, new byte[]{});
            throw new NullPointerException(message);
        }
        return inst;
    }

    /** Starts the billing state's first restore, in the billing manager's scope. */
    public static void launch() {
        // CoroutineStart.DEFAULT schedules the block at once, and launch returns without waiting
        // for it to finish.
        BuildersKt.launch(Services.instance, Dispatchers.getMain(), CoroutineStart.DEFAULT, new BillingBadgeSetup(null));
    }

    public static void observeInScope(LifecycleOwner owner, Observer observer) {
        ObserverCallback destroyable = new ObserverCallback(observer, 12);
        // The scope belongs to the owner, so the fetch stops with that owner's lifecycle rather
        // than with the billing manager.
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(owner);
        byte[] bs = {};
        ByteStringHelper.codec.getClass();
        Intrinsics.checkNotNullParameter(scope, XorCipher.decode(bs, new byte[]{}));
        XorCipher.decode(new byte[]{}, new byte[]{});
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        AbstractCoroutineContextElement context = CoroutineContexts.mainDispatcher;
        BillingManager.mutex.getClass();
        // The context adds the error handler from Services.instance, so an uncaught failure in
        // SubDataFetch goes to that handler.
        BuildersKt.launch(scope, context.plus(Services.instance.getErrorHandler()), CoroutineStart.DEFAULT, new SubDataFetch(destroyable, null));
    }
}
