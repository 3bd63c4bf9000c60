/*
 * A map page that drives the joystick mock. init registers the page in the static
 * JoystickService.joystickActivity, wires seven buttons through JoystickClickListener kinds 0 to
 * 6, and starts a background JoystickLocationUpdater and a history count. Once the map is ready,
 * saved places become markers. The page then either resumes a running service at its point or asks
 * for location permission through JoystickStartHandler. Start and stop flip the button's selected
 * state and add or remove a GPS LocationListener feeding JoystickLocationUpdater. Places picked
 * elsewhere return through onActivityResult, and onDestroy clears the static hook and the
 * listener.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import analytics.Analytics;
import app.callbacks2.JoystickClickListener;
import app.callbacks2.JoystickDatabaseLoader;
import app.callbacks2.JoystickLocationCallback;
import app.callbacks2.JoystickLocationListener;
import app.callbacks2.JoystickLocationUpdater;
import app.callbacks2.JoystickStartHandler;
import app.callbacks2.JoystickStartTask;
import app.callbacks2.JoystickStateConsumer;
import app.callbacks2.MarkerRefreshConsumer;
import app.mock.core.MockDelegate;
import app.net.AppCallbackHolder;
import app.task.ActivityUtils;
import app.threads.ThreadConstants;
import dao.LocationDaoImpl;
import dialog.listener.AdLoadDialog;
import dialog.listener.MockDialogListener;
import enums.EnumValues;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.BaseGoogleMapActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.databinding.ActivityJoystickBinding;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;
import app.support.AppUtils;

/**
 * The joystick page: a map with the device position, the saved places and the history count. Start
 * runs the checks of JoystickStartHandler and starts JoystickService; while it runs, the marker
 * follows the mocked point and a place picked in search, history or favourites teleports it.
 */
public class JoystickActivity extends BaseGoogleMapActivity implements MockDialogListener {
    public static boolean sEnabled;

    public ActivityJoystickBinding binding;
    public MockDatabase database;
    public LocationDaoImpl locationDao;
    public MockDelegate favoritesStore;
    /**
     * Built with 2. init gives it a JoystickLocationCallback, which receives the address fetched
     * for each new marker point.
     */
    public final AppCallbackHolder addressFetcher = new AppCallbackHolder(2);
    public Marker locationMarker;
    /**
     * Set at the start of onMapReady, before saved places are fetched, so markers from that fetch
     * get a real icon.
     */
    public BitmapDescriptor markerIcon, savedMarkerIcon;
    /**
     * Holds every saved-place marker added, each tagged with its LocationBean.
     */
    public ArrayList<Marker> savedMarkers = new ArrayList<>();
    /** The point shown by the marker, and the last place picked in search, history or favourites. */
    public LatLng currentLatLng, lastLatLng;
    /** The marker's point with its address, shown in the info window. */
    public LocationBean currentLocationBean;
    /**
     * Its position within EnumValues.values(4) chooses the mode that updateMapUi applies.
     */
    public int mapStyle;
    /**
     * Adds a star to the info window text; refreshFavoriteState redraws the window so a change
     * shows.
     */
    public boolean isFavorite;
    /**
     * Dismissed in onActivityResult when the user returns from the screens they lead to.
     */
    public Dialog developerDialog, mockLocationDialog;
    public AdLoadDialog floatPermissionDialog;
    /**
     * Kept so showToast can cancel the previous toast before showing the next.
     */
    public Toast toast;
    /** Feeds the mocked fixes to JoystickLocationUpdater while the joystick runs. */
    public LocationListener joystickUpdates;

    /**
     * getInfoWindow returns a complete view, so the map never asks getInfoContents. The text is
     * rebuilt each time the window opens.
     */
    public final GoogleMap.InfoWindowAdapter infoWindowAdapter = new GoogleMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(Marker marker) {
            TextView view = new TextView(mActivity);
            view.setBackgroundResource(R.color.bg_panel);
            view.setTextColor(getResources().getColor(R.color.text_dark));
            view.setPadding(16, 8, 16, 8);
            // The cached address is used only when currentLocationBean sits exactly on the marker
            // point; otherwise coordinates are shown.
            LocationBean info = createPositionInfo(JoystickActivity.this, marker.getPosition());
            view.setText((isFavorite ? "\u2605 " : "") + info.getAddress());
            return view;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_joystick;
    }

    @Override
    public void init() {
        binding = ActivityJoystickBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // Static hook read by JoystickService. onDestroy clears it only while it still points at
        // this page, so a newer page stays registered.
        JoystickService.joystickActivity = this;
        // MockDelegate kind 21 answers the favourite lookups for the marker and lists all
        // favourites for the saved markers.
        favoritesStore = new MockDelegate(this, 21);
        addressFetcher.callback = new JoystickLocationCallback(this);
        binding.ivHistory.setOnClickListener(new JoystickClickListener(this, 0));
        binding.ivBack.setOnClickListener(new JoystickClickListener(this, 1));
        binding.ivSearch.setOnClickListener(new JoystickClickListener(this, 2));
        binding.ivMyLocation.setOnClickListener(new JoystickClickListener(this, 3));
        binding.ivStyle.setOnClickListener(new JoystickClickListener(this, 4));
        binding.btnStart.setOnClickListener(new JoystickClickListener(this, 5));
        binding.ivFavorites.setOnClickListener(new JoystickClickListener(this, 6));
        // Runs the updater as an Observable source on the io scheduler; nothing observes its
        // emissions.
        Observable.create(new JoystickLocationUpdater(this)).subscribeOn(Schedulers.io()).subscribe();
        refreshHistoryCount();
        // The free-start count shows at once, before the map is ready.
        updateCountViews(this);
    }

    @Override
    public void onMapReady() {
        markerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker_current);
        savedMarkerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker_saved);
        updateMapUi();
        // The full favourites list goes to MarkerRefreshConsumer kind 1, and the subscription
        // joins the inherited disposables.
        disposables.add(favoritesStore.fetchAll(new MarkerRefreshConsumer(this, 1)));
        // A running service that has a point means the page was reopened mid-session. The marker
        // jumps there and the button shows stop without a new start.
        if (JoystickService.running && JoystickService.latLng != null) {
            showPosition(JoystickService.latLng);
            onJoystickStarted();
        } else {
            // Passes true here; onActivityResult passes false after the user returns from settings
            // or help.
            checkLocationPermission(true);
        }
    }

    public void refreshHistoryCount() {
        // JoystickDatabaseLoader kind 1 runs on an io thread, and JoystickStateConsumer kind 1
        // gets its result on the main thread.
        Observable.create(new JoystickDatabaseLoader(this, 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JoystickStateConsumer(this, 1), ThreadConstants.ON_ERROR_MISSING);
    }

    /** Puts the marker on a point, as a fix from the locator would. */
    public void showPosition(LatLng latLng) {
        // A GPS-provider Location with only latitude and longitude set, so a chosen point takes
        // the same path as a real fix.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        new JoystickLocationListener(this).onLocation(location);
    }

    public void showToast(int message) {
        // Cancelling the last toast keeps repeated messages from queuing up behind each other.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void checkLocationPermission(boolean locateOnly) {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // permissionHelper is inherited. JoystickStartHandler continues with locateOnly once the
        // grant result is in.
        permissionHelper.requestPermissions(permissions, new JoystickStartHandler(this, locateOnly));
    }

    /** Offers the switch when change-location is mocking, else starts the joystick. */
    public void proceedStart(boolean pendingStart) {
        if (MyForegroundService.mocking) {
            // Logged before the dialog task runs, so the event counts every time the choice is
            // offered.
            Analytics.logEvent("joystick_mode_dialog_display", "joystick_start");
            new JoystickStartTask(this, 1).run();
        } else {
            startJoystick();
        }
    }

    public void startJoystick() {
        // All of the start work lives in JoystickStartTask kind 2.
        new JoystickStartTask(this, 2).run();
    }

    public void onJoystickStarted() {
        // The selected state doubles as the running flag that onActivityResult reads through
        // btnStart.isSelected().
        binding.btnStart.setSelected(true);
        binding.btnStart.setText(R.string.stop);
        // The guard means a second call, such as a resume followed by a start, registers only one
        // listener.
        if (joystickUpdates == null) {
            final JoystickLocationUpdater updater = new JoystickLocationUpdater(this);
            joystickUpdates = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    updater.onLocation(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            // Asks for GPS fixes every 500 ms with no minimum distance. If permission or the
            // provider is missing, the exception is only printed.
            try {
                ((LocationManager) getSystemService(Context.LOCATION_SERVICE))
                        .requestLocationUpdates(LocationManager.GPS_PROVIDER, 500L, 0f, joystickUpdates);
            } catch (SecurityException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    public void onJoystickStopped() {
        binding.btnStart.setSelected(false);
        binding.btnStart.setText(R.string.start);
        // Removing and nulling the listener lets the next onJoystickStarted register a fresh one.
        if (joystickUpdates != null) {
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(joystickUpdates);
            joystickUpdates = null;
        }
        if (locationMarker != null) {
            // Clears any rotation the marker took while the joystick ran.
            locationMarker.setRotation(0f);
        }
        // Recounts the free starts left after a run.
        updateCountViews(this);
    }

    public void moveMarker(LatLng latLng) {
        // currentLatLng changes even when there is no marker yet, so onMarkerAdded and
        // updateLocation use the new point.
        currentLatLng = latLng;
        if (locationMarker != null) {
            locationMarker.setPosition(latLng);
        }
        // Keeps the current zoom. googleMap must be non-null here, since unlike applyMode this
        // method does not check.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, googleMap.getCameraPosition().zoom));
    }

    /** A new marker point: its address and whether it is a favourite are looked up. */
    public void onMarkerAdded() {
        // Two separate lookups for one point, both kept in disposables. The address goes to
        // JoystickLocationCallback, and the favourite search reports to MarkerRefreshConsumer 0 or
        // JoystickStateConsumer 0 as its two outcomes.
        disposables.add(addressFetcher.fetchLocation(this, currentLatLng.latitude, currentLatLng.longitude));
        disposables.add(favoritesStore.searchAddress(currentLatLng.latitude, currentLatLng.longitude,
                new MarkerRefreshConsumer(this, 0), new JoystickStateConsumer(this, 0)));
    }

    public void updateMapUi() {
        // Example: if mapStyle equals the array's third entry, i is 2 and applyMode(2) runs. When
        // nothing matches, the map is left as it is.
        int[] styles = EnumValues.values(4);
        for (int i = 0; i < styles.length; i++) {
            if (styles[i] == mapStyle) {
                applyMode(i);
                return;
            }
        }
    }

    public void onLocationSaved() {
        // A newly saved point changes the history count.
        refreshHistoryCount();
    }

    public void refreshFavoriteState() {
        // Hiding and reshowing makes the map call getInfoWindow again, which rereads isFavorite. A
        // closed window needs nothing.
        if (locationMarker != null && locationMarker.isInfoWindowShown()) {
            locationMarker.hideInfoWindow();
            locationMarker.showInfoWindow();
        }
    }

    /** 0 picks normal or satellite by zoom, 1 normal, 2 satellite, 3 toggles traffic. */
    public void applyMode(int mode) {
        // Without a map the mode is dropped, not remembered for later.
        if (googleMap == null) {
            return;
        }
        applyMapType(mode);
    }

    public static void locateCurrentPosition(JoystickActivity activity) {
        // The last known location goes through the same listener path as live fixes.
        new JoystickLocationListener(activity).onLocation(activity.getLastLocation(true));
    }

    public static void addSavedMarker(JoystickActivity activity, LocationBean bean) {
        // Saved places that arrive before the map exists are skipped.
        if (activity.googleMap == null) {
            return;
        }
        Marker marker = activity.googleMap.addMarker(new MarkerOptions().position(new LatLng(bean.getLatitude(), bean.getLongitude()))
                .icon(activity.savedMarkerIcon).anchor(0.5f, 0.5f));
        if (marker != null) {
            // The tag lets a marker be traced back to its LocationBean.
            marker.setTag(bean);
            activity.savedMarkers.add(marker);
        }
    }

    /** Shows the free joystick starts left, none for a subscriber. */
    public static void updateCountViews(JoystickActivity activity) {
        // A subscriber gets the count hidden; nothing here makes it visible again.
        if (ActivityUtils.isSubscribed(activity)) {
            activity.binding.tvCount.setVisibility(View.GONE);
        } else {
            // The number comes from the "joystick trial time" preference through
            // AppUtils.getIntPref and fills the free_uses_left string.
            activity.binding.tvCount.setText(activity.getString(R.string.free_uses_left,
                    AppUtils.getIntPref(activity, 3, "joystick trial time")));
        }
    }

    /** The point with the address known for it, or its coordinates. */
    public static LocationBean createPositionInfo(JoystickActivity activity, LatLng position) {
        LocationBean bean = activity.currentLocationBean;
        // Compares doubles exactly. Example: a bean at 10.0, 20.0 with an address matches a marker
        // at 10.0, 20.0 and is returned. A marker at 10.00001, 20.0 instead gives "(10.00001,
        // 20.0)". An empty address also falls through to coordinates.
        if (bean != null && bean.getLatitude() == position.latitude && bean.getLongitude() == position.longitude
                && bean.getAddress() != null && !bean.getAddress().isEmpty()) {
            return bean;
        }
        return new LocationBean(position.latitude, position.longitude, "(" + position.latitude + ", " + position.longitude + ")");
    }

    /** Runs on the database thread: the marker's point with its address, for the history. */
    public static void updateLocation(JoystickActivity activity) {
        // Copies both fields to locals, so the check and the geocode use one consistent pair.
        LatLng latLng = activity.currentLatLng;
        LocationBean bean = activity.currentLocationBean;
        // Geocodes only when there is no bean or its point differs. A null address becomes an
        // empty string, which createPositionInfo treats as no address.
        if (bean == null || bean.getLatitude() != latLng.latitude || bean.getLongitude() != latLng.longitude) {
            String address = ActivityUtils.getAddress(activity, latLng.latitude, latLng.longitude);
            activity.currentLocationBean = new LocationBean(latLng.latitude, latLng.longitude, address == null ? "" : address);
        }
    }

    @Override
    public void onMockDialogAction() {
        // runOnUiThread runs the task at once when already on the main thread, and posts it
        // otherwise.
        runOnUiThread(new JoystickStartTask(this, 4));
    }

    @Override
    public void openHowToUse() {
        // Request code 309 brings the page back through onActivityResult, which dismisses the
        // dialogs and rechecks permissions.
        startActivityForResult(new Intent(this, HelpActivity.class), 309);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked LocationBean arrives under "data" only with one of these three request codes,
        // result code 30865 and a non-null intent. Any other result for them is ignored.
        if ((requestCode == 4933 || requestCode == 4934 || requestCode == 4935) && resultCode == 30865 && data != null) {
            LocationBean bean = (LocationBean) data.getSerializableExtra("data");
            if (bean == null) {
                return;
            }
            // Both fields take the pick, so the info window can show its address at once, without
            // a new geocode.
            lastLatLng = new LatLng(bean.getLatitude(), bean.getLongitude());
            currentLocationBean = bean;
            // While running, JoystickStartTask kind 0 moves the mock to the pick; while stopped,
            // only the marker moves.
            if (binding.btnStart.isSelected()) {
                new JoystickStartTask(this, 0).run();
            } else {
                showPosition(lastLatLng);
            }
        } else if (requestCode == 666 || requestCode == 200 || requestCode == 309) {
            // Returning from the screens opened under 666, 200 or 309 closes any guide dialogs
            // still showing, then rechecks permissions with false.
            if (developerDialog != null && developerDialog.isShowing()) {
                developerDialog.dismiss();
            }
            if (mockLocationDialog != null && mockLocationDialog.isShowing()) {
                mockLocationDialog.dismiss();
            }
            checkLocationPermission(false);
        }
    }

    @Override
    protected void onDestroy() {
        if (JoystickService.joystickActivity == this) {
            JoystickService.joystickActivity = null;
        }
        // Removes the GPS listener even while the joystick runs, so LocationManager keeps no
        // reference to a destroyed page.
        if (joystickUpdates != null) {
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(joystickUpdates);
            joystickUpdates = null;
        }
        super.onDestroy();
    }
}
