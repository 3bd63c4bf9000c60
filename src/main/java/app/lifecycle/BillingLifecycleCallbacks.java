/*
 * Lifecycle callbacks whose checks reject null arguments through Kotlin's Intrinsics. Their only
 * other effect comes on destroy. There the destroyed activity is removed from the listeners of the
 * ListenerRegistry that BillingManager holds lazily, so the registry no longer keeps it.
 */
package app.lifecycle;

import kotlin.jvm.internal.Intrinsics;

import app.vip.ListenerRegistry;

import crypto.XorCipher;

import app.billing.BillingManager;
import app.billing.Services;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.Lazy;

/**
 * Activity lifecycle callbacks that check their arguments and detach destroyed activities
 * from the billing listener registry.
 */
public final class BillingLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // checkNotNullParameter throws when activity is null; apart from that check, this callback
        // does nothing.
        Intrinsics.checkNotNullParameter(activity, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(outState, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Detach the destroyed activity from the billing listener registry.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        BillingManager manager = Services.instance;
        // getValue creates the registry on first access, so a destroy can be the call that builds
        // it.
        ListenerRegistry registry = (ListenerRegistry) ((Lazy) manager.lazyHolder).getValue();
        // Removing an activity that was never registered leaves the listeners unchanged.
        registry.listeners.remove(activity);
    }
}
