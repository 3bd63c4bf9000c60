/*
 * Runs on the map screen: each broadcast copies the foreground service's static mocking flag and
 * point into the activity, then refreshes its views.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;

/**
 * SWITCH_MOCK_LOCATION_UI: the map screen takes over the service's mocking state and point.
 */
public final class LocationReceiver extends BroadcastReceiver {
    public final MockLocationActivity activity;
    public final int kind;

    public LocationReceiver(MockLocationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Nothing is copied once the page is closed, so the views of a finished screen are never
        // updated.
        if (activity.isPageClosed()) {
            return;
        }
        activity.mocking = MyForegroundService.mocking;
        // A null service point keeps the activity's current point; the button state is refreshed
        // either way.
        if (MyForegroundService.location != null) {
            activity.currentLocation = MyForegroundService.location;
            activity.showLocationInfo();
        }
        activity.updateButtonState();
    }
}
