/*
 * Reacts to the map camera coming to rest: it refreshes the map screen's top bar, then reruns the
 * map-type step when the screen's style resolves to type 0.
 */
package app.callbacks2;

import com.google.android.gms.maps.GoogleMap;

import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import map.MapTypeUtils;

/**
 * When the camera settles: the top bar follows the point, and the automatic map style picks its
 * type for the new zoom.
 */
public final class CameraIdleListener implements GoogleMap.OnCameraIdleListener {
    public final MockLocationActivity activity;

    public CameraIdleListener(MockLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraIdle() {
        activity.updateTopVisibility();
        // Only a style that resolves to 0 is reapplied on every settle. Other styles are left
        // untouched here.
        if (MapTypeUtils.resolveMapType(activity.mapType) == 0) {
            activity.applyMapType(0);
        }
    }
}
