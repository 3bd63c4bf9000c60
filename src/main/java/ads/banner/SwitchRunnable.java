/*
 * Holds up to five untyped arguments and an integer kind, and run() casts them back to perform one
 * of nine tasks chosen by kind. Kind 0 reports a loaded banner and shows a cached entry; kinds 1
 * to 3 build an ad request for a loader and post an AdLoadRunnable of the same kind number to
 * MainExecutor; kind 4 starts an activity flow. The rest forward their arguments to a static
 * method. The URL constructor fixes kind 8, which the default branch handles, and its argument
 * order differs from the field order.
 */
package ads.banner;

import banner.AdEntry;
import banner.AdManager;
import kotlin.jvm.internal.Ref;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.applovin.impl.a1_2;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.w2;
import com.facebook.internal.security.OidcSecurityUtil;
import com.google.android.gms.ads.AdView;

import f6.r;

import g6.l_2;

import h6.m_2;

import j6.C_2;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import app.callbacks2.ExtraAdListener;

import x6.t;

import ads.AdEventListener;
import ads.ConfigurableLoader;
import ads.core.ConfigKeys;
import ads.extra.ExtraAdLoader;
import ads.extraconfig.ExtraAdConfig;
import ads.loader.AdLoadRunnable;
import ads.loader.PrimaryAdLoader;
import ads.notify.NotifyTask;
import ads.notifyconfig.NotifyAdConfig;
import ads.notifylistener.NotifyAdListener;
import ads.targeting.AdRateTargeting;
import app.ads.AnalyticsLogger;
import app.ads.provider.AdMobProvider;
import listeners.BannerAdListener;
import app.common.ActivityFlow;
import executor.MainExecutor;
import app.flow.FlowCallback;

/**
 * The meaning of every slot depends on kind, so a caller must pair each kind with arguments of the
 * types run() casts to.
 */
public final class SwitchRunnable implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * General constructor: arguments are stored in the slot order they are given.
     */
    public SwitchRunnable(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Notifies the listener registered under the key, if any, then makes the container
            // visible and shows the cached entry; the showing steps run even when no listener is
            // registered.
            case 0:
                AdManager bannerAdManager = (AdManager) this.first;
                String key = (String) this.second;
                if (bannerAdManager.getListener(key) != null) {
                    AdEntry banner = new AdEntry((AdView) this.third);
                    System.currentTimeMillis();
                    ((BannerAdListener) bannerAdManager.getListener(key)).onAdLoaded(banner);
                }
                ViewGroup viewGroup = (ViewGroup) this.fourth;
                // isShown() is false also when an ancestor is hidden, so the view's own visibility
                // may be set here without it becoming shown.
                if (!viewGroup.isShown()) {
                    viewGroup.setVisibility(View.VISIBLE);
                }
                bannerAdManager.showCachedAd(viewGroup, (AdEntry) this.fifth);
                return;
            case 1:
                // The config's preferred flag picks both keys: true selects loaderUnitPreferred
                // and loaderTargetingPreferred, false selects loaderUnit and loaderTargeting; the
                // result goes to AdLoadRunnable kind 1.
                PrimaryAdLoader primaryLoader = (PrimaryAdLoader) this.first;
                primaryLoader.getClass();
                Context loaderContext = AdMobProvider.INSTANCE.getContext();
                ConfigurableLoader configurableLoader = (ConfigurableLoader) this.second;
                String loaderUnitId = configurableLoader.ad.getAdUnitId(1);
                boolean loaderPreferred = configurableLoader.preferred;
                MainExecutor.getInstance().post(new AdLoadRunnable(primaryLoader, AdRateTargeting.buildAdRequest(loaderContext, loaderUnitId, loaderPreferred ? ConfigKeys.loaderUnitPreferred : ConfigKeys.loaderUnit, loaderPreferred ? ConfigKeys.loaderTargetingPreferred : ConfigKeys.loaderTargeting), configurableLoader, (WeakReference) this.third, (AdEventListener) this.fourth, (Context) this.fifth, 1));
                return;
            // Same pattern for notify ads with their own preferred and default keys, posting
            // AdLoadRunnable kind 2.
            case 2:
                NotifyTask notifyTask = (NotifyTask) this.first;
                notifyTask.getClass();
                Context notifyContext = AdMobProvider.INSTANCE.getContext();
                NotifyAdConfig notifyConfig = (NotifyAdConfig) this.second;
                String notifyUnitId = notifyConfig.ad.getAdUnitId(1);
                boolean notifyPreferred = notifyConfig.preferred;
                MainExecutor.getInstance().post(new AdLoadRunnable(notifyTask, AdRateTargeting.buildAdRequest(notifyContext, notifyUnitId, notifyPreferred ? ConfigKeys.notifyUnitPreferred : ConfigKeys.notifyUnit, notifyPreferred ? ConfigKeys.notifyTargetingPreferred : ConfigKeys.notifyTargeting), notifyConfig, (WeakReference) this.third, (NotifyAdListener) this.fourth, (Context) this.fifth, 2));
                return;
            // Extra ads have a single unit and targeting key with no preferred variant; the
            // request goes to AdLoadRunnable kind 3.
            case 3:
                ExtraAdLoader extraLoader = (ExtraAdLoader) this.first;
                extraLoader.getClass();
                Context extraContext = AdMobProvider.INSTANCE.getContext();
                ExtraAdConfig extraConfig = (ExtraAdConfig) this.second;
                MainExecutor.getInstance().post(new AdLoadRunnable(extraLoader, AdRateTargeting.buildAdRequest(extraContext, extraConfig.ad.getAdUnitId(1), ConfigKeys.extraUnit, ConfigKeys.extraTargeting), extraConfig, (WeakReference) this.third, (ExtraAdListener) this.fourth, (Context) this.fifth, 3));
                return;
            case 4:
                ((FlowCallback) this.first).getClass();
                ActivityFlow.start((Activity) this.second, (List) this.third, (AdEntry) this.fourth, (AnalyticsLogger) this.fifth, (FlowCallback) this.first);
                return;
            case 5:
                a1_2 impl = (a1_2) this.first;
                View view = (View) this.second;
                ViewTreeObserver viewTreeObserver = (ViewTreeObserver) this.fourth;
                h1.c callback = (h1.c) this.fifth;
                // The slots are passed in the order view, FrameLayout, observer, callback, not in
                // field order.
                a1_2.i(impl, view, (FrameLayout) this.third, viewTreeObserver, callback);
                return;
            case 6:
                h6.k_2 host = (h6.k_2) this.first;
                C_2 input = (C_2) this.second;
                m_2.a(host, input, (t) this.third, (r) this.fourth, (l_2) this.fifth);
                return;
            case 7:
                MediationServiceImpl mediationServiceImpl = (MediationServiceImpl) this.first;
                w2 adapter = (w2) this.second;
                com.applovin.impl.mediation.MediationServiceImpl.c(mediationServiceImpl, adapter, (com.applovin.impl.mediation.g_2) this.third, (Activity) this.fourth, (com.applovin.impl.mediation.ads.a_2.a_3) this.fifth);
                return;
            default:
                // The default branch reads the URL from first, the key from second and the
                // ObjectRef from third, matching the URL constructor below.
                ReentrantLock reentrantLock = (ReentrantLock) this.fourth;
                OidcSecurityUtil.a((URL) this.first, (Ref.ObjectRef) this.third, (String) this.second, reentrantLock, (Condition) this.fifth);
                return;
        }
    }

    /**
     * Fixes kind 8 and stores key in second and objectRef in third, the reverse of their parameter
     * order, because that is where the default branch reads them.
     */
    public SwitchRunnable(URL url, Ref.ObjectRef objectRef, String key, ReentrantLock reentrantLock, Condition condition) {
        this.kind = 8;
        this.first = url;
        this.third = objectRef;
        this.second = key;
        this.fourth = reentrantLock;
        this.fifth = condition;
    }
}
