/*
 * Applies a looked-up address to the map screen's current point and redraws its info panel. An
 * answer with coordinates only counts as an empty address.
 */
package app.callbacks2;

import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

/**
 * Puts the looked-up address of the map screen's point on screen; a result for a point the user
 * has since left is dropped.
 */
public final class AddressCallback implements helper.AddressCallback {
    public final MockLocationActivity activity;

    public AddressCallback(MockLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCoordinate(double latitude, double longitude) {
        onLocationSelected(latitude, longitude, "");
    }

    @Override
    public void onLocationSelected(double latitude, double longitude, String address) {
        // The answer must carry exactly the coordinates the lookup started from. A late answer for
        // an earlier point, or one that arrives after the page closed, changes nothing.
        if (activity.isPageClosed() || activity.currentLocation == null
                || activity.currentLocation.getLatitude() != latitude || activity.currentLocation.getLongitude() != longitude) {
            return;
        }
        activity.currentLocation.setAddress(address);
        activity.showLocationInfo();
    }
}
