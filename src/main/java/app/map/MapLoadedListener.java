/*
 * Forwards the Google Maps map-loaded callback to the activity's handleMapLoaded, once the map has
 * finished rendering.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;

import location.changer.fake.gps.spoof.emulator.base.BaseGoogleMapActivity;

public final class MapLoadedListener implements GoogleMap.OnMapLoadedCallback {
    public final BaseGoogleMapActivity activity;

    public MapLoadedListener(BaseGoogleMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapLoaded() {
        activity.handleMapLoaded();
    }
}
