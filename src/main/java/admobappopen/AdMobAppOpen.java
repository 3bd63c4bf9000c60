/*
 * A singleton that holds one loaded AppOpenAd and hands it out once: present clears the field
 * before showing, so isLoaded turns false as soon as a show starts. request writes status 2 on
 * success and 3 on failure, and a dismissed ad starts the next load through the inherited load
 * method.
 */
package admobappopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.core.AdsCallback;
import ads.core.LoadListener;
import state.AdMobAppOpenTask;
import config.ConfigItem;

/**
 * The AdMob app-open ad.
 */
public final class AdMobAppOpen extends AdMobAppOpenTask {
    public static final AdMobAppOpen INSTANCE = new AdMobAppOpen();
    public AppOpenAd ad;

    @Override
    public int network() {
        return 1;
    }

    @Override
    public boolean isLoaded() {
        return ad != null;
    }

    @Override
    public void request(Context context, String unitId, final LoadListener listener) {
        AppOpenAd.load(context, unitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                ad = appOpenAd;
                status = 2;
                if (listener != null) {
                    listener.onLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                status = 3;
                if (listener != null) {
                    // The AdMob error code and message go on in a ConfigItem; the listener may be
                    // null, and on failure ad keeps its old value.
                    listener.onLoadFailed(new ConfigItem(error.getCode(), error.getMessage()));
                }
            }
        });
    }

    @Override
    public void present(Activity activity, final AdsCallback callback) {
        AppOpenAd shown = ad;
        // Clearing the field first means a second present cannot reuse the ad. present needs a
        // loaded ad, since shown is dereferenced without a check.
        ad = null;
        shown.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The callback must not be null; dismissal reports true and a failed show reports
                // false.
                callback.onDone(true);
                // The reload uses the inherited context and no listener; a failed show does not
                // reload.
                load(context, null, false, null);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                callback.onDone(false);
            }
        });
        shown.show(activity);
    }
}
