/*
 * Listener for the rewarded ad offered when the joystick trial is used up. onRewarded records the
 * reward, and onAdResult then decides what follows. If the reward was earned or the ad reported
 * completion, the start resumes on the AdRewardAction's activity with its pendingStart flag.
 * Otherwise an interstitial is shown behind a loading dialog, with an AppCallbackHolder around
 * this listener as the callback. Other ad events are ignored.
 */
package app.callbacks2;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import action.AdRewardAction;
import adapter.AdRequestListener;
import adapter.RewardInfo;
import adapter.ShowCallback;
import ads.core.AdError;
import analytics.Analytics;
import app.net.AppCallbackHolder;
import app.support.AppUtils;
import config.ConfigItem;
import dialog.listener.AdLoadDialog;

public final class RewardAdListener implements AdRequestListener {

    public final RewardUnlockRequest host;
    /**
     * Set only by onRewarded and never reset, so one reward counts for every later onAdResult on
     * this instance.
     */
    public boolean rewarded;

    public RewardAdListener(RewardUnlockRequest request) {
        this.host = request;
        this.rewarded = false;
    }

    @Override
    public final void onAdFailedToLoad(ConfigItem configItem) {
    }

    @Override
    public final void onAdFailedToShow(AdError error) {
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onRewarded(RewardInfo rewardInfo) {
        Analytics.logEvent("unlock_joystick", "success");
        this.rewarded = true;
    }

    @Override
    public final void onAdResult(boolean completed) {
        boolean wasRewarded = this.rewarded;
        RewardUnlockRequest request = this.host;
        if (wasRewarded || completed) {
            // The request's callback must be an AdRewardAction whose host is the joystick
            // activity; otherwise the casts throw.
            AdRewardAction rewardAction = (AdRewardAction) request.callback;
            JoystickActivity joystickActivity = (JoystickActivity) rewardAction.host;
            boolean enabled = JoystickActivity.sEnabled;
            joystickActivity.proceedStart(rewardAction.pendingStart);
            return;
        }
        BaseActivity baseActivity = ((JoystickActivity) ((AdRewardAction) request.callback).host).mActivity;
        boolean enabled2 = JoystickActivity.sEnabled;
        AdLoadDialog adLoadCallback = new AdLoadDialog(((JoystickActivity) ((AdRewardAction) request.callback).host).mActivity, ((JoystickActivity) ((AdRewardAction) request.callback).host).getString(R.string.loading_ad));
        AppCallbackHolder appCallbackHolder = new AppCallbackHolder(this, 10);
        // The placement name Inter_JoystickReward selects the interstitial shown in place of the
        // missed reward.
        AppUtils.showAdWithDialog(baseActivity, "Inter_JoystickReward", adLoadCallback, appCallbackHolder);
    }

    @Override // adapter.AdRequestListener
    public void onAdClicked() {
    }

    @Override // adapter.AdRequestListener
    public void onAdClosed() {
    }

    @Override // adapter.AdRequestListener
    public void onAdImpression() {
    }

    @Override // adapter.AdRequestListener
    public void onShowCallback(ShowCallback callback) {
    }
}
