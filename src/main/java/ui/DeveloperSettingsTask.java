/*
 * Chooses a settings screen from the developer-options flag, falls back to the general settings
 * screen if nothing handles that choice, and starts it for a result; when developer options are
 * off it also posts a TaskRunnable.
 */
package ui;

import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;

import app.task.TaskRunnable;

import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

/**
 * The mock dialog's action on the map screen (kind 12): opens the developer settings when
 * developer options are on (to select the mock-location app), else the device info page (to turn
 * them on, with the developer-options guide shown over it 100 ms later, as on the joystick screen); returning
 * (request 777) retries the start.
 */
public final class DeveloperSettingsTask implements Runnable {
    public final MockLocationActivity activity;
    public final int kind;

    public DeveloperSettingsTask(MockLocationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The default 0 means a device without the setting counts as off; only the exact value 1
        // counts as on.
        boolean developerOn = Settings.Secure.getInt(activity.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1;
        Intent intent = new Intent(developerOn ? Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS : Settings.ACTION_DEVICE_INFO_SETTINGS);
        // resolveActivity is null when no installed activity handles the action; ACTION_SETTINGS
        // then keeps startActivityForResult from throwing ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_SETTINGS);
        }
        activity.startActivityForResult(intent, 777);
        if (!developerOn) {
            // new Handler() binds to the calling thread's looper, so run must be called on a
            // thread that has one.
            new Handler().postDelayed(new TaskRunnable(activity, 1), 100L);
        }
    }
}
