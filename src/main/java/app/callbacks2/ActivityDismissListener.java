/*
 * Dismiss listener shared by two screens, where kind picks the behaviour. For kind 0 it casts the
 * activity to the joystick screen and, if the start button is not selected once the dialog closes,
 * logs a failed start. For any other kind it casts the activity to the subscription screen and
 * finishes it, unless the page is already closed.
 */
package app.callbacks2;

import android.content.DialogInterface;

import analytics.Analytics;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

public final class ActivityDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Selects the branch in onDismiss, so the activity passed in must be of the matching class or
     * the cast throws ClassCastException.
     */
    public final int kind;
    public final BaseActivity activity;

    public ActivityDismissListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                if (!((JoystickActivity) this.activity).binding.btnStart.isSelected()) {
                    Analytics.logEvent("joystick_page_btn_click", "start_fail_with_permission");
                    return;
                }
                return;
            default:
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.activity;
                if (subscriptionActivity.isPageClosed()) {
                    return;
                }
                subscriptionActivity.finish();
                return;
        }
    }
}
