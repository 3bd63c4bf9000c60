/*
 * A lazily created singleton. init stores the LocationManager. pushLocation registers gps and
 * network as test providers on the first success, then sets a copy of the point on each.
 * removeMockLocation unregisters them. All three methods share the locationManager and added
 * fields and are synchronized on the instance. init must run first; until then every push returns
 * false.
 */
package mock;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.location.provider.ProviderProperties;
import android.os.Build;
import android.os.SystemClock;

import helper.MockLocationHelper;

/**
 * Feeds a point to Android's mock-location test providers (gps and network) and removes them again. Shared by
 * MyForegroundService and JoystickService.
 */
public final class MockLocationManager {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private static volatile MockLocationManager instance;
    private LocationManager locationManager;
    /**
     * True once both providers have been added and have received a location; removeMockLocation
     * clears it, so the next push adds them again.
     */
    private boolean added;

    public static MockLocationManager getInstance() {
        if (instance == null) {
            synchronized (MockLocationManager.class) {
                if (instance == null) {
                    instance = new MockLocationManager();
                }
            }
        }
        return instance;
    }

    /** True when this app may set mock locations (it is the chosen mock-location app). */
    public static boolean hasMockPermission(Context context) {
        return MockLocationHelper.isMockLocationEnabled(context);
    }

    public synchronized void init(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Sets the location on every test provider; false when the app may not mock locations. */
    public synchronized boolean pushLocation(Location location) {
        if (locationManager == null) {
            return false;
        }
        try {
            for (String provider : PROVIDERS) {
                if (!added) {
                    try {
                        // Registered with no network, satellite, cell or cost needs, with
                        // altitude, speed and bearing support, low power use and fine accuracy.
                        locationManager.addTestProvider(provider, false, false, false, false, true, true, true,
                                ProviderProperties.POWER_USAGE_LOW, ProviderProperties.ACCURACY_FINE);
                    } catch (IllegalArgumentException ignored) {
                        // the provider is already a test provider
                    }
                    locationManager.setTestProviderEnabled(provider, true);
                }
                // Each provider gets its own copy, so the provider name and timestamps set below
                // do not change the caller's Location.
                Location fix = new Location(location);
                fix.setProvider(provider);
                fix.setTime(System.currentTimeMillis());
                if (Build.VERSION.SDK_INT >= 17) {
                    // A test location needs a time and an elapsed-realtime stamp, so both are set
                    // fresh on every push.
                    fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                }
                locationManager.setTestProviderLocation(provider, fix);
            }
            added = true;
            return true;
        } catch (SecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    /** Removes the test providers, so the real location shows again. */
    public synchronized void removeMockLocation() {
        if (locationManager == null || !added) {
            return;
        }
        for (String provider : PROVIDERS) {
            try {
                locationManager.removeTestProvider(provider);
            } catch (SecurityException | IllegalArgumentException ignored) {
                // not a test provider or not allowed
            }
        }
        added = false;
    }
}
