// Stand-in for Google Maps' Projection: the visible region of a nominal 360x640 dp view around the camera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;

    Projection(CameraPosition camera) {
        this.camera = camera;
    }

    public VisibleRegion getVisibleRegion() {
        // Estimated from zoom and latitude alone; the real projection uses the view's actual size,
        // tilt and bearing.
        double degreesPerDp = 360.0 / 256 / Math.pow(2, camera.zoom);
        double halfLng = 180 * degreesPerDp, halfLat = 320 * degreesPerDp * Math.cos(Math.toRadians(camera.target.latitude));
        double lat = camera.target.latitude, lng = camera.target.longitude;
        return new VisibleRegion(new LatLng(lat - halfLat, lng - halfLng), new LatLng(lat - halfLat, lng + halfLng),
                new LatLng(lat + halfLat, lng - halfLng), new LatLng(lat + halfLat, lng + halfLng));
    }
}
