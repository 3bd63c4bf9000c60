/*
 * Runs one of the map screen's actions, chosen by kind; unknown kinds do nothing. Rating opens the
 * store page and then closes the dialog, mocking flags the screen and saves the point on an IO
 * thread, and the joystick switch stops that service before mocking starts.
 */
package app.callbacks2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.net.AppCallbackHolder;
import callbacks.MockPointHolder;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;

/**
 * Actions of the map screen, by kind: 1 opens the app's store page (after a 5-star rating) and closes the rating dialog, 2
 * starts mocking the current point (saved off the main thread, then SaveResultRunnable starts the
 * service), 5 stops the joystick and starts mocking instead.
 */
public final class ActivityActionRunner implements Runnable {
    public final MockLocationActivity activity;
    public final int kind;

    public ActivityActionRunner(MockLocationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // The market scheme needs a store app; without one, startActivity throws
                // ActivityNotFoundException and the web page opens instead.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
                if (activity.ratingDialog != null) {
                    activity.ratingDialog.dismiss();
                }
                break;
            case 2:
                // The flag is set before the save starts, so the screen counts as mocking while
                // the point is still being written.
                activity.mocking = true;
                // subscribeOn moves the holder's work onto an IO thread, and this call returns at
                // once.
                Observable.create(new AppCallbackHolder(new MockPointHolder(activity), 0)).subscribeOn(Schedulers.io()).subscribe();
                break;
            case 5:
                // The joystick service is stopped before mocking is toggled on.
                activity.stopService(new Intent(activity, JoystickService.class));
                activity.toggleMocking(true);
                break;
            default:
                break;
        }
    }
}
