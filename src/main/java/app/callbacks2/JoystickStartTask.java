/*
 * Runnable whose kind selects one step around starting the joystick. Kind 0 hands the last
 * position to JoystickService and raises its active flag. Kind 2 performs the actual start, and
 * kind 3 opens the subscription screen from the unlock dialog. Kind 4 guides the user to developer
 * options, kinds 1 and 5 stop MyForegroundService and resume the start, and any other kind hides
 * the marker's info window. Kinds 0 and 2 pass the position to the service through its static
 * fields rather than through the intent.
 */
package app.callbacks2;

import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import ads.banner.BackgroundTask;
import analytics.Analytics;
import helper.MockLocationHelper;
import helper.PermissionHelper;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;

public final class JoystickStartTask implements Runnable {
    public final int kind;
    public final JoystickActivity activity;

    public JoystickStartTask(JoystickActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // JoystickLocationUpdater sees active on its next result, moves the marker there
                // and clears the flag.
                JoystickService.latLng = this.activity.lastLatLng;
                JoystickService.active = true;
                return;
            case 1:
                // Kind 1 also clears the static mocking flag before stopping the service. Kind 5
                // stops it without touching the flag.
                MyForegroundService.mocking = false;
                JoystickActivity joystickActivity = this.activity;
                joystickActivity.stopService(new Intent(joystickActivity.mActivity, MyForegroundService.class));
                joystickActivity.proceedStart(false);
                return;
            case 2:
                JoystickActivity joystickActivity2 = this.activity;
                // If permission is missing, the task requests it and ends. Nothing else runs until
                // this task is run again.
                if (!PermissionHelper.hasPermission(joystickActivity2)) {
                    PermissionHelper.requestPermission(joystickActivity2);
                    return;
                }
                // Without a known position, the last cached fix is used. If there is none, the
                // start is abandoned with a toast.
                if (joystickActivity2.currentLatLng == null) {
                    Location location = joystickActivity2.getLastLocation(false);
                    if (location == null) {
                        joystickActivity2.showToast(R.string.unable_locate);
                        return;
                    } else {
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        joystickActivity2.currentLatLng = new LatLng(latitude, longitude);
                    }
                }
                // The start point is saved on an IO thread inside a database transaction, and
                // JoystickLocationCallback reports the save on the main thread.
                JoystickLocationListener joystickLocationListener = new JoystickLocationListener(joystickActivity2);
                io.reactivex.Observable observable = io.reactivex.Observable.create(joystickLocationListener);
                io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
                observable.subscribeOn(scheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new JoystickLocationCallback(joystickActivity2), app.threads.ThreadConstants.ON_ERROR_MISSING);
                // The static latLng is set before startService, so the start point is already in
                // place when the service begins.
                JoystickService.latLng = joystickActivity2.currentLatLng;
                joystickActivity2.startService(new Intent(joystickActivity2.mActivity, JoystickService.class));
                joystickActivity2.showToast(R.string.joystick_activated);
                Analytics.logEvent("joystick_page_btn_click", "start_success");
                // BackgroundTask kind 12 runs on the same IO scheduler, and its result is not
                // observed.
                io.reactivex.Observable.create(new BackgroundTask(this, 12)).subscribeOn(scheduler).subscribe();
                joystickActivity2.onJoystickStarted();
                return;
            case 3:
                Analytics.logEvent("joystick_page_btn_click", "start_fail_with_permission");
                JoystickActivity joystickActivity3 = this.activity;
                Intent intent = new Intent(joystickActivity3.mActivity, SubscriptionActivity.class);
                intent.putExtra("from where", "FROM_JOYSTICK_UNLOCK");
                joystickActivity3.startActivity(intent);
                return;
            case 4:
                JoystickActivity joystickActivity4 = this.activity;
                // With developer options on, the developer settings open directly. On OnePlus
                // devices the joystick screen is finished first.
                if (Settings.Secure.getInt(joystickActivity4.getContentResolver(), "development_settings_enabled", 0) == 1) {
                    if (Build.MANUFACTURER.equalsIgnoreCase("OnePlus")) {
                        joystickActivity4.finish();
                    }
                    MockLocationHelper.getInstance().openDeveloperSettings(joystickActivity4.mActivity);
                    return;
                }
                // Otherwise the device-info screen is opened with request 666, falling back to
                // general settings with request 200 when no app handles it. In both cases a guide
                // task is posted 100 ms later.
                Intent intent2 = new Intent("android.settings.DEVICE_INFO_SETTINGS");
                if (intent2.resolveActivity(joystickActivity4.getPackageManager()) != null) {
                    joystickActivity4.startActivityForResult(intent2, 666);
                    new Handler().postDelayed(new SettingsGuideTask(this, 0), 100L);
                    return;
                } else {
                    joystickActivity4.mActivity.startActivityForResult(new Intent("android.settings.SETTINGS"), 200);
                    new Handler().postDelayed(new SettingsGuideTask(this, 1), 100L);
                    return;
                }
            case 5:
                JoystickActivity joystickActivity5 = this.activity;
                joystickActivity5.stopService(new Intent(joystickActivity5.mActivity, MyForegroundService.class));
                joystickActivity5.proceedStart(false);
                return;
            default:
                Marker marker = this.activity.locationMarker;
                if (marker != null) {
                    marker.hideInfoWindow();
                    return;
                }
                return;
        }
    }
}
