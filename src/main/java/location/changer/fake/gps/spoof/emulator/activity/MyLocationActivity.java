/*
 * Shows the device's real position on a Google map. BaseActivity.onCreate runs init, which builds
 * the view binding, the location listener, the LocationManager and the button listeners. When the
 * map is ready, onMapReady either starts locating or asks for permission, and a granted answer to
 * request 100 starts locating too. startLocating pushes the last known fix through the listener
 * and then subscribes it to every enabled provider. showCurrentLocation draws currentLatLng and
 * refreshLocation re-centres on it, and onDestroy unsubscribes the same listener object.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import app.callbacks2.MyLocationCameraListener;
import app.callbacks2.MyLocationClickListener;
import app.mock.core.MockDelegate;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.BaseGoogleMapActivity;
import location.changer.fake.gps.spoof.emulator.databinding.ActivityMyLocationBinding;

/** The device's real position, with its address, save, share and re-centre. */
public class MyLocationActivity extends BaseGoogleMapActivity {
    public static int requestCode;

    public ActivityMyLocationBinding binding;
    /**
     * The location listener (the first fix shows the point and looks up its address) and the
     * favourites store that save writes to.
     */
    public MockDelegate locationRepository;
    public LatLng currentLatLng;
    public String currentAddress;
    public Marker marker;
    public LocationManager locationManager;
    public LocationListener locationListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_location;
    }

    @Override
    public void init() {
        // The layout set from getLayoutId in BaseActivity.onCreate is the content frame's first
        // child, and it already exists when init runs.
        binding = ActivityMyLocationBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        locationRepository = new MockDelegate(this, 0);
        // The method reference is built once and stored, so requestLocationUpdates and
        // removeUpdates get the same object. A fresh reference on each call would be a different
        // listener, and removeUpdates would not find it.
        locationListener = locationRepository::onLocationChanged;
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The second argument tells the shared listener class which button was tapped: 0 save, 1
        // share, 2 my location, 3 back.
        binding.saveButton.setOnClickListener(new MyLocationClickListener(this, 0));
        binding.shareButton.setOnClickListener(new MyLocationClickListener(this, 1));
        binding.myLocationButton.setOnClickListener(new MyLocationClickListener(this, 2));
        binding.backButton.setOnClickListener(new MyLocationClickListener(this, 3));
    }

    @Override
    public void onMapReady() {
        googleMap.setOnCameraChangeListener(new MyLocationCameraListener(this));
        // Both fine and coarse permission must be granted; one alone counts as no permission.
        if (hasLocationPermission()) {
            startLocating();
        } else {
            requestLocationPermission();
        }
    }

    public boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestLocationPermission() {
        // The code 100 must match the check in onRequestPermissionsResult, or the answer is
        // ignored.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant is read back through hasLocationPermission rather than grantResults, so
        // granting only coarse location does not start locating.
        if (requestCode == 100 && hasLocationPermission()) {
            startLocating();
        }
    }

    /**
     * Takes the last known fix at once, then listens to every enabled provider.
     */
    public void startLocating() {
        // startLocating is also reached from refreshLocation, which does not check permission
        // itself.
        if (!hasLocationPermission()) {
            return;
        }
        Location last = getLastLocation(true);
        if (last != null) {
            // The last fix goes through the same listener as live updates, so the page can show a
            // point before any provider answers.
            locationListener.onLocationChanged(last);
        }
        // Every earlier registration of this listener is dropped first, so a repeated call does
        // not keep providers that have since been turned off.
        locationManager.removeUpdates(locationListener);
        for (String provider : locationManager.getProviders(true)) {
            // Providers report every 1000 ms with a minimum distance of 0, so updates arrive even
            // when the device does not move.
            locationManager.requestLocationUpdates(provider, 1000L, 0f, locationListener);
        }
    }

    /**
     * Marks the fix on the map and centres the camera on it.
     */
    public void showCurrentLocation() {
        // Nothing happens before the map exists or before any fix has been stored.
        if (googleMap == null || currentLatLng == null) {
            return;
        }
        // A single marker is created once and then only moved.
        if (marker == null) {
            marker = googleMap.addMarker(new MarkerOptions().position(currentLatLng));
        } else {
            marker.setPosition(currentLatLng);
        }
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 15f));
        binding.myLocationButton.setSelected(true);
    }

    /**
     * Re-centres on the newest fix and asks the providers again.
     */
    public void refreshLocation() {
        // With no last fix, currentLatLng keeps its old value, so the camera goes back to the
        // previous point, or stays put if there never was one.
        Location last = getLastLocation(true);
        if (last != null) {
            currentLatLng = new LatLng(last.getLatitude(), last.getLongitude());
        }
        showCurrentLocation();
        startLocating();
    }

    @Override
    protected void onDestroy() {
        // locationManager is still null if init never ran.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }
}
