/*
 * Runs one location request at a time for the whole app. The manager and listener are static, so
 * starting a request on any instance replaces the one that was running. AdObject.release stops it.
 */
package ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/**
 * A location request: asks LocationManager's enabled providers for fixes every interval ms.
 */
public final class LocationRequest {
    static LocationManager manager;
    /**
     * Non-null exactly while a request is registered; isActive reads this.
     */
    static LocationListener listener;
    /**
     * Minimum time between updates, in milliseconds; it is 0 until a caller sets it.
     */
    public long interval;

    public static boolean isActive() {
        return listener != null;
    }

    @SuppressLint("MissingPermission")
    public void load(Context context, LocationListener callback) {
        // The previous request is stopped first, so only one listener is ever registered.
        AdObject.release();
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        listener = callback;
        // Only enabled providers are asked. If none is enabled, no fix arrives, but the listener
        // is still stored and isActive returns true.
        for (String provider : manager.getProviders(true)) {
            // A minimum distance of 0 means movement alone never holds back an update; callbacks
            // run on the main thread.
            manager.requestLocationUpdates(provider, interval, 0f, callback, Looper.getMainLooper());
        }
    }
}
