/*
 * Joystick-screen helper with two roles. As an observable source it makes sure the mock database
 * and DAO exist on the activity, then hands the emitter to a TaskRunnable that runs inside a
 * database transaction. JoystickStartTask pairs this source with JoystickLocationCallback, which
 * reports the save. As a location callback it places the user's marker at a fresh device fix, sets
 * up the info window, refreshes the map UI and centres the camera on the marker.
 */
package app.callbacks2;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import ads.banner.TaskRunnable;
import ads.AdObject;
import locating.LocationResultCallback;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;

public final class JoystickLocationListener implements io.reactivex.ObservableOnSubscribe, LocationResultCallback {
    public final JoystickActivity activity;

    public JoystickLocationListener(JoystickActivity activity) {
        this.activity = activity;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public void subscribe(io.reactivex.ObservableEmitter emitter) {
        JoystickActivity joystickActivity = this.activity;
        if (joystickActivity.database == null) {
            joystickActivity.database = MockDatabase.getInstance(joystickActivity.mActivity);
        }
        if (joystickActivity.locationDao == null) {
            joystickActivity.locationDao = joystickActivity.database.locationDao();
        }
        joystickActivity.database.runInTransaction(new TaskRunnable(13, this, emitter));
    }

    @Override // locating.LocationResultCallback
    public void onLocation(Location location) {
        AdObject.release();
        // If the fix is null or the map is not ready yet, the screen is left unchanged.
        if (location != null) {
            GoogleMap googleMap = this.activity.googleMap;
            if (googleMap != null) {
                JoystickActivity joystickActivity = this.activity;
                joystickActivity.currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                Marker marker = joystickActivity.locationMarker;
                // Only one location marker is kept: the old one is removed before its replacement
                // is stored.
                if (marker != null) {
                    marker.remove();
                }
                // The anchor (0.5, 0.968) pins the icon near its bottom centre, so the tip of the
                // pin lands on the coordinate.
                joystickActivity.locationMarker = joystickActivity.googleMap.addMarker(new MarkerOptions().position(joystickActivity.currentLatLng).icon(joystickActivity.markerIcon).anchor(0.5f, 0.968f));
                joystickActivity.googleMap.setInfoWindowAdapter(joystickActivity.infoWindowAdapter);
                joystickActivity.onMarkerAdded();
                joystickActivity.updateMapUi();
                // Zoom 15 is street level, and moveCamera jumps there without animation. The info
                // window is shown last, so it opens on the new marker.
                joystickActivity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(joystickActivity.currentLatLng, 15.0f));
                joystickActivity.locationMarker.showInfoWindow();
            }
        }
    }
}
