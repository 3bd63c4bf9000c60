/*
 * Holds a kind, a host screen and a pending-start flag. When run, it casts the host to an Activity
 * and passes it to AppUtils.requestConsent with a RewardAdListener that wraps a
 * RewardUnlockRequest built from this action.
 */
package action;

import android.app.Activity;

import app.callbacks2.RewardAdListener;
import app.callbacks2.RewardUnlockRequest;
import app.support.AppUtils;

/**
 * The unlock dialog's "watch an ad" action (JoystickStartHandler, kind 1): shows a rewarded ad on
 * the host screen; RewardAdListener then goes on with the start that was asked for.
 */
public final class AdRewardAction implements Runnable {
    public final int kind;
    public final Object host;
    public final boolean pendingStart;

    public AdRewardAction(int kind, Object host, boolean pendingStart) {
        this.kind = kind;
        this.host = host;
        this.pendingStart = pendingStart;
    }

    @Override
    public void run() {
        // The host must be an Activity or the cast throws ClassCastException; kind and
        // pendingStart are not read here and travel with this object into RewardUnlockRequest.
        AppUtils.requestConsent((Activity) host, new RewardAdListener(new RewardUnlockRequest(this)));
    }
}
