/*
 * Handles the buttons on the my-location page, with type choosing the action. 0 saves the current
 * location, 1 shares it as text, 2 refreshes the position and starts background work, and any
 * other type goes back. Each of the first three logs an analytics event first, so taps are counted
 * even without permission. Each then needs both fine and coarse location grants; if either is
 * missing, it asks the activity to request permission instead. All location data comes from the
 * activity's currentLatLng and currentAddress fields.
 */
package app.callbacks2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;

import analytics.Analytics;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.snapshot.SnapshotDispatcher;
import library.version.ComponentHolder;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.MyLocationActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public final class MyLocationClickListener implements View.OnClickListener {

    /**
     * Set per button when the listener is built; any value other than 0, 1 and 2 falls to the back
     * action.
     */
    public final int type;

    public final MyLocationActivity activity;

    public MyLocationClickListener(MyLocationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0 -> {
                Analytics.logEvent("my_location_page_click", "save");
                if (ContextCompat.checkSelfPermission(activity.mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity.mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Nothing is saved until a position is known. The address is not checked here
                    // and goes in as it stands. The SnapshotDispatcher passed along receives the
                    // repository's callback.
                    if (activity.currentLatLng != null) {
                        activity.locationRepository.saveLocation(new LocationBean(activity.currentLatLng.latitude, activity.currentLatLng.longitude, activity.currentAddress), new SnapshotDispatcher(activity, 13));
                    }
                } else {
                    activity.requestLocationPermission();
                }
            }
            case 1 -> {
                Analytics.logEvent("my_location_page_click", "share");
                if (ContextCompat.checkSelfPermission(activity.mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity.mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Sharing needs both an address and coordinates, since both appear in the
                    // text.
                    if (activity.currentAddress != null && activity.currentLatLng != null) {
                        Context context = activity.mActivity;
                        String coords = "(" + activity.currentLatLng.latitude + ", " + activity.currentLatLng.longitude + ")";
                        LatLng latLng = activity.currentLatLng;
                        if (latLng != null) {
                            // For address "A", latitude 1.5 and longitude 2.0, the text is "A",
                            // four spaces, "(1.5, 2.0)", four spaces, then a Google Maps query URL
                            // built from the same latitude and longitude.
                            String info = activity.currentAddress + "    " + (coords == null ? "" : coords) + "    https://www.google.com/maps/?q=" + latLng.latitude + "," + latLng.longitude;
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.putExtra(Intent.EXTRA_TEXT, info);
                            // The chooser, titled with R.string.share, lets the user pick which
                            // app receives the plain-text share.
                            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
                        }
                    }
                } else {
                    activity.requestLocationPermission();
                }
            }
            case 2 -> {
                Analytics.logEvent("my_location_page_click", "my_location_icon");
                if (ContextCompat.checkSelfPermission(activity.mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity.mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // refreshLocation runs before the null check. The background job starts only
                    // if currentLatLng is set at that moment.
                    activity.refreshLocation();
                    if (activity.currentLatLng != null) {
                        // The Observable is subscribed on the io scheduler with no consumer, so it
                        // runs only for the side effects of ComponentHolder.
                        Observable.create(new ComponentHolder(activity, 13)).subscribeOn(Schedulers.io()).subscribe();
                    }
                } else {
                    activity.requestLocationPermission();
                }
            }
            default ->
                    activity.onBackPressed();
        }
    }
}
