/*
 * Serializable value type for a map point, passed whole inside Bundles. AddFavoriteDialog, for
 * example, puts it in its arguments and later fills in id and displayName.
 */
package location.changer.fake.gps.spoof.emulator.bean;

import java.io.Serializable;

/**
 * A point on the map with its address; favourites also carry a row id and a display name.
 */
public class LocationBean implements Serializable {
    /**
     * Stays 0 until a saved row id is set.
     */
    private int id;
    private double latitude;
    private double longitude;
    private String address;
    private String displayName;

    public LocationBean() {
    }

    public LocationBean(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /** The latitude as shown on the map screen, six decimals. */
    public String getLatitudeString() {
        // Locale.US keeps the dot as decimal separator whatever the device locale; 12.3456789
        // becomes "12.345679".
        return String.format(java.util.Locale.US, "%.6f", latitude);
    }

    /**
     * Formatted the same way as the latitude: six decimals with a dot.
     */
    public String getLongitudeString() {
        return String.format(java.util.Locale.US, "%.6f", longitude);
    }
}
