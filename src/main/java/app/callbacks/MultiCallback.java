/*
 * Implements several unrelated callback interfaces in one class, and the kind given at
 * construction picks the behaviour inside apply, onAdValue and onCompleted. The other callbacks
 * ignore kind. apply casts its input to y4_2 and passes it to one of two static methods. onAdValue
 * reports an ad's value in micros, with its currency, under a label chosen by kind. onCompleted
 * forwards a feature-check result to one of three InstrumentManager methods. The static
 * hookMainHandler is separate and works through reflection on framework classes.
 */
package app.callbacks;

import android.os.Build;
import android.os.Handler;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.y4_2;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.google.android.gms.ads.AdValue;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.RestrictedComponentContainer;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;


import handlers.MainHandlerCallback;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Field;

import listeners.AdValueListener;

import storage.StorageCallback;

import util.ObjectInputStreamProvider;
import util.ObjectStreams;

public final class MultiCallback implements Function, AdValueListener, FeatureManager.Callback, OnApplyWindowInsetsListener, StorageCallback, ObjectInputStreamProvider, ComponentFactory {

    /**
     * Each dispatching method reads kind in its own way. apply treats 0 specially and sends every
     * other value to its default branch. onAdValue handles 2, 3 and 4, and everything else counts
     * as a reward. onCompleted handles 6 and 7, and everything else goes to InstrumentManager.c.
     * So an unlisted kind never throws here; it just takes a default branch.
     */
    public final int kind;

    public MultiCallback(int kind) {
        this.kind = kind;
    }

    // Below Android 8.0, installs a callback on the main thread's internal handler.
    public static void hookMainHandler() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            try {
                // The steps are: get the current ActivityThread, read its private mH handler, then
                // set that Handler's mCallback field. Any reflective failure is caught and
                // dropped. Because the write is the last step, a failure leaves the handler
                // untouched.
                Class<?> cls = Class.forName("android.app.ActivityThread");
                Object activityThread = cls.getDeclaredMethod("currentActivityThread", new Class[0]).invoke(null, new Object[0]);
                Field handlerField = cls.getDeclaredField("mH");
                handlerField.setAccessible(true);
                Handler handler = (Handler) handlerField.get(activityThread);
                Field callbackField = Handler.class.getDeclaredField("mCallback");
                callbackField.setAccessible(true);
                // This overwrites whatever callback mCallback held before; it does not chain to
                // it.
                callbackField.set(handler, new MainHandlerCallback(0));
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public Object create(RestrictedComponentContainer container) {
        // Builds the component by delegating to FirebaseInstallationsRegistrar.a with the
        // container.
        return FirebaseInstallationsRegistrar.a(container);
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object input) {
        // The cast happens before the switch, so a non-y4_2 input throws ClassCastException for
        // every kind.
        y4_2 ad = (y4_2) input;
        switch (kind) {
            case 0:
                return com.applovin.impl.sdk.ad.b_2.z(ad);
            default:
                return AppLovinNativeAdImpl.u(ad);
        }
    }

    @Override
    public void onAdValue(core.TargetCallback event) {
        switch (this.kind) {
            case 2:
                // event.target must hold an AdValue; its micros amount and currency code are
                // passed through unchanged.
                AdValue bannerValue = (AdValue) event.target;
                revenue.RevenueReporter.report("AD_TYPE_BANNER", bannerValue.getValueMicros(), bannerValue.getCurrencyCode());
                return;
            case 3:
                AdValue interValue = (AdValue) event.target;
                revenue.RevenueReporter.report("AD_TYPE_INTER", interValue.getValueMicros(), interValue.getCurrencyCode());
                return;
            // Kinds 3 and 4 report under the same label, so the two are indistinguishable in the
            // revenue data.
            case 4:
                AdValue otherInterValue = (AdValue) event.target;
                revenue.RevenueReporter.report("AD_TYPE_INTER", otherInterValue.getValueMicros(), otherInterValue.getCurrencyCode());
                return;
            default:
                AdValue rewardValue = (AdValue) event.target;
                revenue.RevenueReporter.report("AD_TYPE_REWARD", rewardValue.getValueMicros(), rewardValue.getCurrencyCode());
                return;
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Insets insets = windowInsets.getSystemWindowInsets();
        // Only the bottom padding changes, set to the system window bottom inset; the other three
        // paddings are kept. The same insets object is returned, so later listeners still see it.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets.bottom);
        return windowInsets;
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public void onCompleted(boolean enabled) {
        // Mapping: 6 goes to b, 7 goes to a, and any other kind goes to c, each receiving the
        // enabled flag as is.
        switch (this.kind) {
            case 6:
                InstrumentManager.b(enabled);
                return;
            case 7:
                InstrumentManager.a(enabled);
                return;
            default:
                InstrumentManager.c(enabled);
                return;
        }
    }

    @Override
    public ObjectInputStream provideObjectInputStream(InputStream inputStream) {
        // Delegates stream creation to ObjectStreams.open.
        return ObjectStreams.open(inputStream);
    }
}
