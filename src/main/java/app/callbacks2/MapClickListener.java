/*
 * Forwards every short tap on the map, wherever it lands, to the map screen's top-bar refresh. The
 * tapped LatLng itself is never used.
 */
package app.callbacks2;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

/**
 * A tap on the map refreshes the top bar (a long-press picks a point, see MockMapLongClickListener).
 */
public final class MapClickListener implements GoogleMap.OnMapClickListener {
    public final MockLocationActivity activity;

    public MapClickListener(MockLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        activity.updateTopVisibility();
    }
}
