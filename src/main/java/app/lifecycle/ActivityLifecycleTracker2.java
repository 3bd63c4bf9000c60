package app.lifecycle;

import M7.l_2;

import app.vip.ListenerRegistry;

import crypto.XorCipher;

import app.billing.BillingManager;
import app.billing.Services;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import z7.f_2;

/**
 * Activity lifecycle callbacks that check their arguments and detach destroyed activities
 * from the billing listener registry.
 */
public final class ActivityLifecycleTracker2 implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        l_2.f(activity, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        l_2.f(activity, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        l_2.f(activity, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        l_2.f(activity, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        l_2.f(activity, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        l_2.f(activity, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        l_2.f(outState, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
    }

    /**
     * Detach the destroyed activity from the billing listener registry.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        l_2.f(activity, XorCipher.xorDecode(new byte[]{}, new byte[]{}));
        BillingManager manager = Services.instance;
        ListenerRegistry registry = (ListenerRegistry) ((f_2) manager.lazyHolder).getValue();
        registry.listeners.remove(activity);
    }
}
