// Stand-in for Google Maps' VisibleRegion.
package com.google.android.gms.maps.model;

/**
 * Has no latLngBounds field, unlike Google Maps' VisibleRegion.
 */
public final class VisibleRegion {
    public final LatLng nearLeft, nearRight, farLeft, farRight;

    public VisibleRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
    }
}
