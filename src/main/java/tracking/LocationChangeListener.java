/*
 * One-method callback, so a lambda can implement it; each call carries one Location.
 */
package tracking;

import android.location.Location;

/**
 * Hears the device's location.
 */
public interface LocationChangeListener {
    void onLocationChanged(Location location);
}
