/*
 * Hosts a Google map and the phone's orientation sensor for the map screens. onCreate asks the map
 * fragment for its map, and the GoogleMap arrives later in onMapReady(GoogleMap), which stores it
 * and then calls the subclass hook. Until that happens googleMap is null, so applyMapType,
 * prepareMapType and toggleTraffic must only run after the hook has fired. The orientation
 * listener is registered in onResume and removed in onPause, and the Rx subscriptions in
 * disposables live until onDestroy ends them.
 */
package location.changer.fake.gps.spoof.emulator.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import app.map.MapLoadedListener;
import app.map.SensorListener;
import helper.PermissionHelper;
import io.reactivex.disposables.CompositeDisposable;
import location.changer.fake.gps.spoof.emulator.R;

/**
 * Base of the map screens: the layout holds the map fragment (id map); once the map is ready it is
 * kept in googleMap and onMapReady() runs, and handleMapLoaded() runs when its first frame is drawn.
 */
public abstract class BaseGoogleMapActivity extends BaseActivity implements OnMapReadyCallback {
    /**
     * Null from construction until onMapReady(GoogleMap) stores the map; every map-type and
     * traffic method dereferences it.
     */
    public GoogleMap googleMap;
    public PermissionHelper permissionHelper;
    /**
     * Holds the subclasses' Rx subscriptions; clearDisposables empties it for reuse, and onDestroy
     * disposes it for good.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public SensorManager sensorManager;
    /**
     * Built at field initialisation with this activity; it is registered only between onResume and
     * onPause.
     */
    public final SensorListener sensorListener = new SensorListener(this);

    /**
     * Subclass hook that runs once googleMap is set and the loaded callback is installed, so it
     * may use the map at once.
     */
    public abstract void onMapReady();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, so it already exists while that call runs and before any
        // permission result can be forwarded.
        permissionHelper = new PermissionHelper(this);
        super.onCreate(savedInstanceState);
        // The lookup below needs the fragment with id map to be present once super.onCreate
        // returns; a missing fragment gives null and the getMapAsync call would throw.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Stored before the loaded callback is set and before the hook runs, because both rely on
        // googleMap.
        googleMap = map;
        googleMap.setOnMapLoadedCallback(new MapLoadedListener(this));
        onMapReady();
    }

    /**
     * The map has drawn its first frame: the banner goes in below it.
     */
    public void handleMapLoaded() {
        showBannerAd();
    }

    /**
     * Empty hook for subclasses; handleMapLoaded calls it after the first frame.
     */
    public void showBannerAd() {
    }

    /**
     * Subclasses override this to turn a drawer on; the default is off.
     */
    public boolean isDrawerEnabled() {
        return false;
    }

    /**
     * The newest last-known fix over the providers (only the enabled ones when enabledOnly), or
     * null without a location permission or a fix.
     */
    public Location getLastLocation(boolean enabledOnly) {
        // Either fine or coarse permission is enough; the method returns null only when both are
        // missing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        // Example: gps with a fix at time 1000 and network with a fix at time 2000 gives the
        // network fix. Because the comparison is strict, the provider seen first wins a tie, and
        // providers with no fix are skipped.
        for (String provider : locationManager.getProviders(enabledOnly)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    /**
     * A plain map type shows no traffic layer.
     */
    public void prepareMapType() {
        // Overridable, so subclasses can change what every map-type choice resets first.
        googleMap.setTrafficEnabled(false);
    }

    public void toggleTraffic() {
        googleMap.setTrafficEnabled(!googleMap.isTrafficEnabled());
    }

    /**
     * Case 0 chooses the map type by zoom: satellite above 18, normal otherwise. It sets the type
     * only when it differs. Case 3 toggles traffic and leaves the type as is.
     */
    public final void applyMapType(int mapType) {
        // Any value outside 0 to 3 changes nothing. Case 0 uses a strict comparison: at zoom
        // exactly 18 the map is normal, and at 18.5 it is satellite. Cases 1 and 2 set the type
        // even when it already matches.
        switch (mapType) {
            default:
                break;
            case 0:
                prepareMapType();
                if (googleMap.getCameraPosition().zoom > 18) {
                    if (googleMap.getMapType() != GoogleMap.MAP_TYPE_SATELLITE) {
                        googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    }
                } else {
                    if (googleMap.getMapType() != GoogleMap.MAP_TYPE_NORMAL) {
                        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    }
                }
                break;
            case 1:
                prepareMapType();
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
            case 2:
                prepareMapType();
                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
            case 3:
                toggleTraffic();
                break;
        }
    }

    public void clearDisposables() {
        // clear() empties the container and leaves it usable, unlike the dispose() call in
        // onDestroy.
        disposables.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded after the framework handling so the helper sees every result for this
        // activity.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sensor orientation = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // Devices without an orientation sensor get null here and simply run without heading
        // updates.
        if (orientation != null) {
            sensorManager.registerListener(sensorListener, orientation, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the listener from every sensor, so no updates arrive in the background; it also
        // runs when nothing was registered.
        sensorManager.unregisterListener(sensorListener);
    }

    @Override
    protected void onDestroy() {
        // After dispose(), the container disposes any later addition at once, so nothing
        // subscribed late outlives the activity.
        disposables.dispose();
        super.onDestroy();
    }
}
