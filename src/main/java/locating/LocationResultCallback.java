/*
 * Implementations must handle a null Location.
 */
package locating;

import android.location.Location;

/**
 * Receives the fix of a location request, or null when none came back.
 */
public interface LocationResultCallback {
    void onLocation(Location location);
}
