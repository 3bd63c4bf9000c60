/*
 * Drives the watch-an-ad unlock. As the load listener it closes the loading dialog and, while the
 * screen still stands, shows the rewarded ad with itself as the request listener through an
 * AdCallbackWrapper. Of all the show events, only the result in onAdResult is acted on.
 */
package app.callbacks2;

import adapter.AdRequestListener;
import adapter.RewardInfo;
import adapter.ShowCallback;
import ads.core.BaseAdsProvider;
import ads.core.AdError;
import ads.core.AppDelegate;
import ads.core.LoadListener;
import config.ConfigItem;
import dialog.listener.LoadingDialog;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

/**
 * The "watch an ad" choice of the change-location unlock dialog: when the rewarded ad has loaded it
 * closes the loading dialog and shows the ad; an earned reward starts the mocking.
 */
public final class AdResultCallback implements LoadListener, AdRequestListener {
    public final LocationUpdateListener listener;
    public final LoadingDialog loadingDialog;
    public final int kind;

    public AdResultCallback(LocationUpdateListener listener, LoadingDialog loadingDialog, int kind) {
        this.listener = listener;
        this.loadingDialog = loadingDialog;
        this.kind = kind;
    }

    @Override
    public void onLoaded() {
        // The dialog closes first, so it is gone even when the show is skipped below.
        loadingDialog.dismiss();
        MockLocationActivity activity = listener.activity;
        // The cast requires the delegate to be a BaseAdsProvider; null passes the cast and is
        // caught by the check below.
        BaseAdsProvider provider = (BaseAdsProvider) AppDelegate.instance.delegate;
        // A finishing or destroyed screen, or a missing provider, ends here with no ad and no
        // mocking.
        if (activity.isFinishing() || activity.isDestroyed() || provider == null) {
            return;
        }
        provider.rewardedAds().show(activity, new AdCallbackWrapper(this, kind));
    }

    @Override
    public void onLoadFailed(ConfigItem error) {
        // A failed load only closes the dialog; no mocking starts and no message is shown here.
        loadingDialog.dismiss();
    }

    @Override
    public void onAdResult(boolean completed) {
        MockLocationActivity activity = listener.activity;
        // Mocking starts only for a completed show on a screen that is not finishing, through kind
        // 2 of ActivityActionRunner.
        if (completed && !activity.isFinishing()) {
            activity.runAction(new ActivityActionRunner(activity, 2));
        }
    }

    @Override
    public void onShowCallback(ShowCallback callback) {
    }

    @Override
    public void onAdFailedToLoad(ConfigItem error) {
    }

    @Override
    public void onAdFailedToShow(AdError error) {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onRewarded(RewardInfo rewardInfo) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdImpression() {
    }
}
