/*
 * Drives the joystick start sequence. As a permission callback it reacts to the location
 * permission outcome. Without permission it shows a hint. With it, it checks device location,
 * developer options, mock location and overlay access in that order, and stops at the first one
 * missing with a dialog whose listener is the activity. Once every check passes, subscribers start
 * at once. Others have the trial counter read on an IO thread, with a fresh handler as the
 * consumer. As that consumer it starts the joystick or offers an unlock dialog.
 */
package app.callbacks2;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import java.lang.reflect.Field;

import action.AdRewardAction;
import analytics.Analytics;
import app.task.ActivityUtils;
import dialog.listener.AdLoadDialog;
import dialog.listener.MockDialog;
import dialog.listener.PermissionDialog;
import dialog.listener.UnlockDialog;
import helper.MockLocationHelper;
import helper.PermissionCallback;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

public final class JoystickStartHandler implements PermissionCallback, io.reactivex.functions.Consumer {
    public final JoystickActivity activity;
    /**
     * When true, the permission path only locates the current position, and the trial path calls
     * proceedStart instead of startJoystick.
     */
    public final boolean pendingStart;

    public JoystickStartHandler(JoystickActivity activity, boolean pendingStart) {
        this.activity = activity;
        this.pendingStart = pendingStart;
    }

    @Override // helper.PermissionCallback
    public void showLocationHint() {
        Analytics.logEvent("joystick_page_btn_click", "start_without_location");
        new PermissionDialog(this.activity.mActivity, 3, (byte) 0).show();
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        Integer num = (Integer) obj;
        JoystickActivity joystickActivity = this.activity;
        // Results that arrive after the screen has closed are dropped, so no dialog is opened over
        // a finished page.
        if (joystickActivity.isPageClosed()) {
            return;
        }
        int intValue = num.intValue();
        boolean pending = this.pendingStart;
        // Zero or less means no trial is left. The unlock dialog offers a reward ad, whose action
        // carries pending forward, or a subscription through JoystickStartTask kind 3, which opens
        // the subscription screen.
        if (intValue <= 0) {
            Analytics.logEvent("joystick_page_btn_click", "unload_dialog");
            BaseActivity context = joystickActivity.mActivity;
            AdRewardAction rewardAction = new AdRewardAction(1, joystickActivity, pending);
            JoystickStartTask startTask = new JoystickStartTask(joystickActivity, 3);
            UnlockDialog unlockDialog = new UnlockDialog(context);
            unlockDialog.rewardAction = rewardAction;
            unlockDialog.subscribeAction = startTask;
            unlockDialog.show();
            return;
        }
        if (pending) {
            joystickActivity.proceedStart(pending);
        } else {
            joystickActivity.startJoystick();
        }
    }

    @Override // helper.PermissionCallback
    public void showLocationPermissionHint() {
        Analytics.logEvent("joystick_page_btn_click", "start_without_location");
        this.activity.showToast(R.string.please_turn_on_location_permissions);
    }

    @Override // helper.PermissionCallback
    public void startWithLocation() {
        boolean canDrawOverlays = true;
        Analytics.logEvent("joystick_page_btn_click", "start_with_location");
        JoystickActivity joystickActivity = this.activity;
        // Location services must be on before anything else. With them off, only a toast is shown.
        if (!ActivityUtils.isLocationEnabled(joystickActivity.mActivity)) {
            joystickActivity.showToast(R.string.please_turn_on_gps_or_location_information);
            return;
        }
        // Pending starts stop here, after the location check, and skip the developer, mock and
        // overlay checks.
        if (this.pendingStart) {
            JoystickActivity.locateCurrentPosition(joystickActivity);
            return;
        }
        // The default of 0 means a missing setting counts as developer options off. checkStatus
        // runs before the mock location flag is read.
        int developerSettings = Settings.Secure.getInt(joystickActivity.getContentResolver(), "development_settings_enabled", 0);
        MockLocationHelper mockLocationHelper = MockLocationHelper.getInstance();
        mockLocationHelper.checkStatus(joystickActivity);
        boolean mockLocationEnabled = MockLocationHelper.isMockLocationEnabled(joystickActivity);
        if (developerSettings != 1) {
            Analytics.logEvent("without_developer_help_page_display", "Two_Dialog");
            Analytics.logEvent("joystick_page_btn_click", "start_without_developer");
            Dialog dialog = joystickActivity.developerDialog;
            // Any earlier copy still showing is dismissed first, so only one developer dialog is
            // on screen and the field refers to the visible one.
            if (dialog != null && dialog.isShowing()) {
                joystickActivity.developerDialog.dismiss();
            }
            MockDialog developerDialog = MockDialog.createDeveloperDialog(joystickActivity.mActivity);
            joystickActivity.developerDialog = developerDialog;
            developerDialog.listener = joystickActivity;
            developerDialog.show();
            return;
        }
        Analytics.logEvent("joystick_page_btn_click", "start_with_developer");
        if (!mockLocationEnabled) {
            Analytics.logEvent("without_mock_help_page_display", "Two_Dialog");
            Analytics.logEvent("joystick_page_btn_click", "start_without_mock_location");
            Dialog dialog2 = joystickActivity.mockLocationDialog;
            // The same single-dialog rule applies to the mock location dialog.
            if (dialog2 != null && dialog2.isShowing()) {
                joystickActivity.mockLocationDialog.dismiss();
            }
            MockDialog mockDialog = MockDialog.createMockLocationDialog(joystickActivity.mActivity);
            joystickActivity.mockLocationDialog = mockDialog;
            mockDialog.listener = joystickActivity;
            mockDialog.show();
            return;
        }
        Analytics.logEvent("joystick_page_btn_click", "start_with_mock_location");
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < Build.VERSION_CODES.M) {
            // Before API 23 the overlay permission is read through AppOpsManager by reflection
            try {
                Field declaredField = Context.class.getDeclaredField("APP_OPS_SERVICE");
                declaredField.setAccessible(true);
                Object obj = declaredField.get(Context.class);
                // If the service name is not a String, or any reflective step throws, overlay
                // access counts as missing.
                if (obj instanceof String) {
                    Object invoke = Context.class.getMethod("getSystemService", String.class).invoke(joystickActivity, obj);
                    Class<?> cls = Class.forName("android.app.AppOpsManager");
                    Field declaredField2 = cls.getDeclaredField("MODE_ALLOWED");
                    declaredField2.setAccessible(true);
                    if (((Integer) cls.getMethod("checkOp", Integer.TYPE, Integer.TYPE, String.class).invoke(invoke, 24, Integer.valueOf(Binder.getCallingUid()), joystickActivity.getPackageName())).intValue() != declaredField2.getInt(cls)) {
                        canDrawOverlays = false;
                    }
                } else {
                    canDrawOverlays = false;
                }
            } catch (Exception unused) {
                canDrawOverlays = false;
            }
        } else if (sdkInt < Build.VERSION_CODES.O) {
            // On API 23 to 25 the platform check alone decides.
            canDrawOverlays = Settings.canDrawOverlays(joystickActivity);
        } else {
            AppOpsManager appOpsManager = (AppOpsManager) joystickActivity.getSystemService(Context.APP_OPS_SERVICE);
            if (appOpsManager != null) {
                // From API 26, access counts as granted when canDrawOverlays agrees or the op mode
                // is MODE_ALLOWED (0) or MODE_IGNORED (1). A missing AppOpsManager counts as not
                // granted.
                int checkOpNoThrow = appOpsManager.checkOpNoThrow("android:system_alert_window", Process.myUid(), joystickActivity.getPackageName());
                if (!Settings.canDrawOverlays(joystickActivity) && checkOpNoThrow != 0 && checkOpNoThrow != 1) {
                    canDrawOverlays = false;
                }
            } else {
                canDrawOverlays = false;
            }
        }
        if (!canDrawOverlays) {
            Analytics.logEvent("joystick_page_btn_click", "start_without_float_permission");
            Analytics.logEvent("float_permission_dialog_display");
            AdLoadDialog adLoadCallback = new AdLoadDialog(joystickActivity);
            adLoadCallback.listener = joystickActivity;
            joystickActivity.floatPermissionDialog = adLoadCallback;
            adLoadCallback.show();
            return;
        }
        Analytics.logEvent("joystick_page_btn_click", "start_with_float_permission");
        // Clearing the static flag means allow_done is logged at most once for each time the flag
        // is set.
        if (AdLoadDialog.allowClicked) {
            AdLoadDialog.allowClicked = false;
            Analytics.logEvent("float_permission_dialog_click", "allow_done");
        }
        if (ActivityUtils.isSubscribed(joystickActivity.mActivity)) {
            joystickActivity.startJoystick();
        } else {
            // The consumer is a new handler with pendingStart false, so once the trial count
            // arrives it calls startJoystick or shows the unlock dialog. Errors go to
            // ThreadConstants.ON_ERROR_MISSING.
            io.reactivex.Observable.create(new JoystickDatabaseLoader(joystickActivity, 0)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new JoystickStartHandler(joystickActivity, false), app.threads.ThreadConstants.ON_ERROR_MISSING);
        }
    }
}
