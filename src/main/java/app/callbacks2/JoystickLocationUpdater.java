/*
 * Location callback and observable source for the joystick screen. Each location result first
 * checks JoystickService's static state. If the service is not running, the screen is reset and
 * the device is located again. If its active flag is set, a non-null fix moves the marker and
 * clears the flag, so one move is made each time the flag is set. Otherwise the marker is only
 * turned by the service's speed value. The subscribe side loads the saved map style and reapplies
 * the map UI.
 */
package app.callbacks2;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import app.support.AppUtils;
import enums.EnumValues;
import ads.AdObject;
import locating.LocationResultCallback;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;

public final class JoystickLocationUpdater implements LocationResultCallback, io.reactivex.ObservableOnSubscribe {
    public final JoystickActivity activity;

    public JoystickLocationUpdater(JoystickActivity activity) {
        this.activity = activity;
    }

    @Override // locating.LocationResultCallback
    public void onLocation(Location location) {
        if (!JoystickService.running) {
            this.activity.onJoystickStopped();
            AdObject.release();
            JoystickActivity.locateCurrentPosition(this.activity);
            return;
        }
        if (JoystickService.active) {
            if (location != null) {
                if (this.activity.googleMap != null) {
                    this.activity.moveMarker(new LatLng(location.getLatitude(), location.getLongitude()));
                    // After active is cleared, later results only rotate the marker.
                    // JoystickStartTask kind 0 sets active again together with a new latLng.
                    JoystickService.active = false;
                    return;
                }
                return;
            }
            return;
        }
        Marker marker = this.activity.locationMarker;
        if (marker != null) {
            marker.setRotation(JoystickService.speed);
        }
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public void subscribe(io.reactivex.ObservableEmitter emitter) {
        int[] styles = EnumValues.values(4);
        JoystickActivity joystickActivity = this.activity;
        // The stored index picks one of the style values. An index outside the array throws, and
        // the observable reports that as an error.
        joystickActivity.mapStyle = styles[AppUtils.getIntPref(joystickActivity.mActivity, 0, "pref map style")];
        // the style is read off the main thread: applied once it is known, whether or not the map was ready first
        joystickActivity.runOnUiThread(joystickActivity::updateMapUi);
    }
}
