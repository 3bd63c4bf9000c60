/*
 * When run, starts an interstitial load tied to the stored activity, with no unit given. It does
 * nothing when AppDelegate has no ads provider yet.
 */
package setup;

import android.app.Activity;

import ads.core.BaseAdsProvider;
import ads.core.AppDelegate;

/**
 * Prepares the first ad-hosting activity: loads the interstitial with it.
 */
public final class ActivitySetupTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivitySetupTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        BaseAdsProvider provider = (BaseAdsProvider) AppDelegate.instance.delegate;
        if (provider != null) {
            provider.interstitialAds().load(activity, null);
        }
    }
}
