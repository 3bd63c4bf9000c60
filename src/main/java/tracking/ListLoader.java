package tracking;

import android.location.Location;

/**
 * Hears the device's location.
 */
public interface ListLoader {
    void onLocationChanged(Location location);
}
