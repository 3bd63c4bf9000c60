/*
 * Handles one location fix for the map screen. Unless mocking runs, the fix becomes the current
 * point and its address lookup starts. In every case the marker moves there and the camera jumps
 * to it.
 */
package app.callbacks2;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import locating.LocationResultCallback;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/**
 * Carries the map screen to the reward-ad path (RewardAdDialog's listener, AdResultCallback), and
 * takes the my-location fix of startLocationRequest: the point, the marker and the camera go to it.
 */
public final class LocationUpdateListener implements LocationResultCallback {
    public final MockLocationActivity activity;

    public LocationUpdateListener(MockLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocation(Location location) {
        // A null fix, or one that arrives before the map is ready, is dropped.
        if (location == null || activity.googleMap == null) {
            return;
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // as a long-press: the device's point becomes the screen's point, with its coordinates and address
        if (!activity.mocking) {
            activity.currentLocation = new LocationBean(latLng.latitude, latLng.longitude, "");
            activity.loadAddress();
        }
        activity.showCurrentMarker(latLng);
        // moveCamera jumps without animation, at zoom level 15 around the fix.
        activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }
}
