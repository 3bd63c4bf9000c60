/*
 * Keeps the my-location button's selected state in step with the map camera. On each camera change
 * it measures how far the camera target is from the activity's currentLatLng. It selects the
 * button only when the two nearly coincide.
 */
package app.callbacks2;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import location.changer.fake.gps.spoof.emulator.activity.MyLocationActivity;

public final class MyLocationCameraListener implements GoogleMap.OnCameraChangeListener {

    public final MyLocationActivity activity;

    public MyLocationCameraListener(MyLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCameraChange(CameraPosition cameraPosition) {
        if (activity.currentLatLng != null) {
            float[] distance = new float[1];
            // The target is read from googleMap, not from the passed CameraPosition.
            // distanceBetween writes metres into distance[0]; a target 5 m away gives 5, so the
            // button is cleared.
            Location.distanceBetween(activity.googleMap.getCameraPosition().target.latitude, activity.googleMap.getCameraPosition().target.longitude, activity.currentLatLng.latitude, activity.currentLatLng.longitude, distance);
            // The button is highlighted while the camera is centred on the current location
            if (distance[0] < 1) {
                activity.binding.myLocationButton.setSelected(true);
            } else {
                activity.binding.myLocationButton.setSelected(false);
            }
        } else {
            // With no known location there is nothing to compare, so the button stays unselected.
            activity.binding.myLocationButton.setSelected(false);
        }
    }
}
