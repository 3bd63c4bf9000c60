/*
 * Runs when subscribed to. For a user who is not subscribed, it takes one start off the stored
 * joystick trial count, then refreshes the count views on the UI thread. Subscribed users leave
 * the count unchanged and the views are not refreshed.
 */
package ads.banner;

import app.callbacks2.JoystickStartTask;
import app.support.AppUtils;
import app.task.ActivityUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;

/**
 * Kind 12, after a joystick start (JoystickStartTask 2): a free user spends one of the
 * "joystick trial time" starts, and the count badge is refreshed.
 */
public final class BackgroundTask implements ObservableOnSubscribe {
    public final JoystickStartTask task;
    public final int kind;

    public BackgroundTask(JoystickStartTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        JoystickActivity activity = task.activity;
        if (ActivityUtils.isSubscribed(activity)) {
            return;
        }
        // The stored count is read under the "joystick trial time" key, with 3 passed alongside
        // the read.
        int left = AppUtils.getIntPref(activity, 3, "joystick trial time");
        // The count stops at zero: with 0 left nothing is written, so it never goes negative. For
        // example, 2 left becomes 1.
        if (left > 0) {
            AppUtils.putIntPref(activity, left - 1, "joystick trial time");
        }
        // The views are updated on the UI thread because subscribe may run on a background
        // scheduler.
        activity.runOnUiThread(() -> JoystickActivity.updateCountViews(activity));
    }
}
