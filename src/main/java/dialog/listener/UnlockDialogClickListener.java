/*
 * Handles the buttons of a reward-ad unlock dialog, with mode choosing among watching an ad,
 * upgrading, or closing. Watching an ad dismisses the dialog, shows a loading dialog on the
 * listener's activity and asks AdManager to load the reward ad unit. AdManager gets an
 * AdResultCallback built from the listener, the loading dialog and the value 1. Upgrading starts
 * SubscriptionActivity with an extra naming this dialog as the source, logs two events and
 * dismisses. Any other mode logs a close event and dismisses.
 */
package dialog.listener;

import android.content.Intent;
import android.view.View;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.dialog.RewardAdDialog;

import adunits.AdUnits;
import ads.AdManager;
import analytics.Analytics;
import app.callbacks2.AdResultCallback;
import app.callbacks2.LocationUpdateListener;

public final class UnlockDialogClickListener implements View.OnClickListener {

    // 0: watch ad, 1: upgrade to pro, other: close
    public final int mode;
    public final RewardAdDialog dialog;

    public UnlockDialogClickListener(RewardAdDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                LocationUpdateListener listener = dialog.listener;
                // Without a listener the ad button does nothing and the dialog stays open.
                if (listener != null) {
                    Analytics.logEvent("unlock_dialog_click","watch_ad");
                    dialog.dismiss();
                    MockLocationActivity activity = listener.activity;
                    LoadingDialog loadingDialog = new LoadingDialog(activity, activity.getString(R.string.loading_ad));
                    loadingDialog.show();
                    // The loading dialog is passed into the callback rather than dismissed here.
                    AdManager.getInstance().loadRewardAd(activity.getApplicationContext(), AdUnits.rewardUnit,
                            new AdResultCallback(listener, loadingDialog, 1));
                }
                break;
            }
            case 1: {
                Intent intent = new Intent(dialog.getContext(), SubscriptionActivity.class);
                intent.putExtra("from where", "FROM_UNLOCK_DIALOG");
                dialog.activity.startActivity(intent);
                Analytics.logEvent("unlock_dialog_click", "Upgrade_pro");
                Analytics.logEvent("subscribe_page_display", "change_location_unlock_dialog");
                dialog.dismiss();
                break;
            }
            default:
                Analytics.logEvent("unlock_dialog_click", "close");
                dialog.dismiss();
                break;
        }
    }
}
