/*
 * A singleton, reached through getInstance, that keeps the last loaded InterstitialAd and hands it
 * out once. request stores the ad and reports through onLoadResult. present clears the field,
 * forwards the show events to the ShowListener and, whether the show is dismissed or fails, calls
 * onFinished and starts a fresh load with the inherited context.
 */
package admobinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.core.ShowListener;
import config.ConfigItem;
import interstitial.InterstitialAdManager;

/**
 * The AdMob interstitial.
 */
public final class AdMobInterstitial extends InterstitialAdManager {
    private static final AdMobInterstitial INSTANCE = new AdMobInterstitial();
    public InterstitialAd ad;

    public static AdMobInterstitial getInstance() {
        return INSTANCE;
    }

    @Override
    public int network() {
        return 1;
    }

    @Override
    public boolean isLoaded() {
        return ad != null;
    }

    @Override
    public void request(Context context, String unitId) {
        // No listener is passed; the outcome goes only to the inherited onLoadResult, and a failed
        // load leaves ad as it was.
        InterstitialAd.load(context, unitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                ad = interstitialAd;
                onLoadResult(true);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                onLoadResult(false);
            }
        });
    }

    @Override
    public void present(Activity activity, final ShowListener listener) {
        InterstitialAd shown = ad;
        // Clearing first makes isLoaded false during the show. present needs a loaded ad and a
        // non-null listener, since both are dereferenced without a check.
        ad = null;
        shown.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                listener.onShown();
            }

            @Override
            public void onAdImpression() {
                listener.onAdImpression();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onAdClosed();
                // onAdClosed comes before onFinished(true), and the reload starts only after both.
                listener.onFinished(true);
                load(context, null);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                listener.onFailed(new ConfigItem(error.getCode(), error.getMessage()));
                // A failed show reports the AdMob code and message, then false, and still reloads,
                // which the app-open ad does not.
                listener.onFinished(false);
                load(context, null);
            }
        });
        shown.show(activity);
    }
}
