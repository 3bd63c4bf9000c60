/*
 * onInitialized reads the current provider from AppDelegate.instance rather than from its
 * argument. It runs the startup task that matches the provider's type synchronously, then loads
 * the interstitial with the provider's configured ad unit. handle sends a ProviderEvent down the
 * same path and ignores the event itself.
 */
package callbacks;

import ads.core.BaseAdsProvider;
import ads.core.AppDelegate;
import app.ads.provider.AdMobProvider;
import app.ads.provider.AdMobStartupTask;
import app.ads.provider.StartupTask;
import app.ads.provider.UnityAdProvider;
import init.InitListener;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;

/**
 * Told when the provider's SDK has initialized: starts the app-open ad and preloads the
 * interstitial, then tells the wrapped listener.
 */
public final class InitCallback implements InitListener {
    public final Object target;
    public final int kind;

    public InitCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onInitialized(AppDelegate delegate) {
        BaseAdsProvider provider = (BaseAdsProvider) AppDelegate.instance.delegate;
        // Without a provider or an application, nothing is started or loaded, but the wrapped
        // listener is still told below.
        if (provider != null && provider.application != null) {
            MyApplication application = provider.application;
            if (provider instanceof UnityAdProvider) {
                new StartupTask((UnityAdProvider) provider, application, 0).run();
            } else if (provider instanceof AdMobProvider) {
                new AdMobStartupTask((AdMobProvider) provider, application, 0).run();
            }
            provider.interstitialAds().load(application, provider.interstitialSettings().adUnit);
        }
        // The target is told last, after the startup and the preload, and only when it is itself
        // an InitListener.
        if (target instanceof InitListener) {
            ((InitListener) target).onInitialized(delegate);
        }
    }

    /** The SDK's initialization result, as AdMobProvider hands it on. */
    public void handle(app.ads.provider.ProviderEvent event) {
        onInitialized(AppDelegate.instance);
    }
}
