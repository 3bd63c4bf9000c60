/*
 * Declares the two outcomes of one lookup: the address found, or only the coordinates.
 */
package helper;

/**
 * Receives the result of a reverse-geocoding lookup of a point.
 */
public interface AddressCallback {
    /** The lookup failed or timed out: only the coordinates are known. */
    void onCoordinate(double latitude, double longitude);

    /**
     * Called with the address found for the point.
     */
    void onLocationSelected(double latitude, double longitude, String address);
}
