/*
 * Forwards every camera change on the map to its activity, which decides whether the top bar
 * shows.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

/**
 * Keeps the "back to my point" bar in step with the camera while it moves.
 */
public final class CameraChangeListener implements GoogleMap.OnCameraChangeListener {
    public final MockLocationActivity activity;

    public CameraChangeListener(MockLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        // The position argument is unused; the activity rechecks from its own map state.
        activity.updateTopVisibility();
    }
}
