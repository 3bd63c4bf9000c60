/*
 * Implements helper.PermissionCallback for the map screen. startWithLocation picks one of three
 * outcomes, showLocationHint replaces any open permission dialog, and showLocationPermissionHint
 * shows a toast. The activity's moveToMyLocation flag, read at call time, picks the path, and
 * fromButton is passed through to toggleMocking.
 */
package permission;

import dialog.listener.PermissionDialog;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;
import app.task.ActivityUtils;

/**
 * The map screen's location-permission outcome for Start and my-location: granted with location
 * on goes to the current position (moveToMyLocation) or to the start checks; otherwise a hint.
 * (JoystickService) is the float window's permission listener, which the window stand-in holds.
 */
public final class PermissionCallback implements helper.PermissionCallback {
    public final MockLocationActivity activity;
    public final boolean fromButton;
    public final JoystickService service;

    public PermissionCallback(MockLocationActivity activity, boolean fromButton) {
        this.activity = activity;
        this.fromButton = fromButton;
        this.service = null;
    }

    public PermissionCallback(JoystickService service) {
        this.activity = null;
        this.fromButton = false;
        this.service = service;
    }

    @Override
    public void startWithLocation() {
        // Location services are checked first, so neither the position request nor the mocking
        // toggle runs while they are off.
        if (!ActivityUtils.isLocationEnabled(activity)) {
            activity.showToast(R.string.please_turn_on_gps_or_location_information);
        } else if (activity.moveToMyLocation) {
            activity.startLocationRequest();
        } else {
            activity.toggleMocking(fromButton);
        }
    }

    @Override
    public void showLocationHint() {
        // Dismissing first keeps a single permission dialog; the new one is stored on the activity
        // so the next call can dismiss it.
        activity.dismissPermissionDialog();
        activity.permissionDialog = new PermissionDialog(activity, 3, (byte) 0);
        activity.permissionDialog.show();
    }

    @Override
    public void showLocationPermissionHint() {
        activity.showToast(R.string.please_turn_on_location_permissions);
    }
}
