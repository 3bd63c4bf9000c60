/*
 * Turns a long press on the Google map into a newly chosen point for MockLocationActivity. If
 * mocking is already running, the activity only shows its stop hint instead.
 */
package app.callbacks2;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public final class MockMapLongClickListener implements GoogleMap.OnMapLongClickListener {

    public final MockLocationActivity activity;

    public MockMapLongClickListener(MockLocationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onMapLongClick(LatLng latLng) {
        if (!activity.mocking) {
            // The address starts empty. currentLocation is set before loadAddress and
            // showCurrentMarker run, because loadAddress is given no coordinates of its own.
            activity.currentLocation = new LocationBean(latLng.latitude, latLng.longitude, "");
            activity.loadAddress();
            activity.showCurrentMarker(latLng);
        } else {
            activity.showStopHint();
        }
        // Buttons are refreshed on both paths so they always reflect the current mocking state.
        activity.updateButtonState();
    }
}
