/*
 * Serves the joystick screen both as an RxJava consumer and as an address lookup callback. As a
 * consumer it tells the activity that a location was saved, unless the page is already closed. As
 * an address callback it stores the resolved address as the current location bean and refreshes
 * the marker's info window. Results that carry only coordinates are ignored.
 */
package app.callbacks2;

import com.google.android.gms.maps.model.Marker;

import helper.AddressCallback;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public final class JoystickLocationCallback implements io.reactivex.functions.Consumer, AddressCallback {
    public final JoystickActivity activity;

    public JoystickLocationCallback(JoystickActivity activity) {
        this.activity = activity;
    }

    @Override // helper.AddressCallback
    public void onCoordinate(double latitude, double longitude) {
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        JoystickActivity joystickActivity = this.activity;
        if (joystickActivity.isPageClosed()) {
            return;
        }
        joystickActivity.onLocationSaved();
    }

    @Override // helper.AddressCallback
    public void onLocationSelected(double latitude, double longitude, String address) {
        LocationBean locationBean = new LocationBean(latitude, longitude, address);
        JoystickActivity joystickActivity = this.activity;
        joystickActivity.currentLocationBean = locationBean;
        Marker marker = joystickActivity.locationMarker;
        // The window is refreshed only when the marker sits exactly at the resolved coordinates
        // and its window is already open. Hiding and then showing it makes the map draw it again
        // with the new bean.
        if (marker != null && marker.getPosition().longitude == longitude && joystickActivity.locationMarker.getPosition().latitude == latitude && joystickActivity.locationMarker.isInfoWindowShown()) {
            joystickActivity.locationMarker.hideInfoWindow();
            joystickActivity.locationMarker.showInfoWindow();
        }
    }
}
