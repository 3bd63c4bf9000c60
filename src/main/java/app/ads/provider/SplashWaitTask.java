/*
 * Reports to the splash, once, whether an ad is ready; isReady checks the provider's splash ads
 * and interstitial ads.
 */
package app.ads.provider;

import ads.core.BaseAdsProvider;
import location.changer.fake.gps.spoof.emulator.SplashCallback;

/**
 * The splash's wait: ready once the provider's launch ad has loaded; run tells the splash.
 */
public final class SplashWaitTask implements Runnable {
    public final BaseAdsProvider provider;
    public final SplashCallback callback;
    public final int kind;
    public boolean done;

    public SplashWaitTask(BaseAdsProvider provider, SplashCallback callback, int kind) {
        this.provider = provider;
        this.callback = callback;
        this.kind = kind;
    }

    public boolean isReady() {
        // Either format being loaded is enough: with no splash ad but a loaded interstitial, this
        // still gives true.
        return provider.splashAds().isLoaded() || provider.interstitialAds().isLoaded();
    }

    @Override
    public void run() {
        // done turns later runs into no-ops, so the splash hears one result even if this runnable
        // is posted twice.
        if (done) {
            return;
        }
        done = true;
        if (callback != null) {
            callback.onSplashFinished(isReady());
        }
    }
}
