/*
 * Turns a repeating location request into a one-shot: the first fix stops every update through
 * AdObject.release. That fix is handed to the callback only while the activity's page is still
 * open. Provider status changes are ignored.
 */
package ads;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import locating.LocationResultCallback;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

/**
 * Hands the first fix of a location request to its callback and stops the request.
 */
public final class FirstFixListener implements LocationListener {
    public final AdObject request;
    public final LocationResultCallback callback;
    public final MockLocationActivity activity;

    public FirstFixListener(AdObject request, LocationResultCallback callback, MockLocationActivity activity) {
        this.request = request;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Updates stop even when the page has closed, so a closed screen never leaves the GPS
        // request running.
        AdObject.release();
        // When the page is closed, the fix is dropped without telling the callback.
        if (!activity.isPageClosed()) {
            callback.onLocation(location);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
