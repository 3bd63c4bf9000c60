/*
 * Runs the map screen where the user picks a point and starts or stops mocking it. init reads the
 * launch extras, takes over the mocking flag and location of an already running
 * MyForegroundService or else builds currentLocation through initLocation, then registers the
 * EventBus subscriber and the UI broadcast receiver and asks for location permissions. Once the
 * map is ready, onMapReady draws the current or mock marker and wires the map listeners. The
 * fields mocking, currentLocation and markers are shared by the click handler, onActivityResult
 * and the callback objects given `this`. toggleMocking picks between the setup dialogs, ads and
 * starting, stopMocking tells the service to stop and restarts location updates, and onDestroy
 * undoes the registrations made in init.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import ads.FirstFixListener;
import ads.AdObject;
import ads.LocationRequest;

import permission.PermissionCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import location.changer.fake.gps.spoof.emulator.base.BaseGoogleMapActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.databinding.NativeAdSmallBinding;
import location.changer.fake.gps.spoof.emulator.databinding.ToastMockBinding;
import location.changer.fake.gps.spoof.emulator.dialog.AddFavoriteDialog;
import location.changer.fake.gps.spoof.emulator.dialog.RewardAdDialog;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;
import dao.LocationDaoImpl;

import org.greenrobot.eventbus.ThreadMode;

import app.callbacks2.ActivityActionRunner;
import app.callbacks2.AddressCallback;
import app.callbacks2.CameraIdleListener;
import app.callbacks2.CountdownTask;
import app.callbacks2.LocationPermissionHandler;
import app.callbacks2.LocationSaveHandler;
import app.callbacks2.LocationUpdateListener;
import app.callbacks2.MapClickListener;
import app.callbacks2.MapStyleLoader;
import app.callbacks2.MarkersUpdateConsumer;
import app.callbacks2.MockMapLongClickListener;
import app.callbacks2.MockToggleCallback;

import listeners.BannerAdListener;

import app.ads.AnalyticsLogger;

import app.threads.ThreadConstants;

import app.task.ActivityUtils;
import utils.DisplayUtils;

import app.support.AppUtils;

import analytics.Analytics;

import settings.BatteryOptimization;
import helper.MockLocationHelper;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.mock.core.MockDelegate;



import app.net.AppCallbackHolder;
import net.MockPermissionTask;

import receiver.LocationReceiver;
import compat.ReceiverCompat;

import launch.CoordinateArray;

import map.MapTypeUtils;

import ui.DeveloperSettingsTask;

import app.update.PromoDialog;

import library.version.ComponentHolder;

import adapter.TaggedDelegate;

import dialog.listener.AdLoadDialog;
import dialog.listener.MockDialog;
import dialog.listener.MockDialogListener;
import dialog.listener.FavoriteAddedListener;
import dialog.listener.RatingCallback;
import dialog.listener.PermissionDialog;
import dialogs.RatingDialog;
import dialog.listener.SwitchDialog;

/**
 * Implements the favorite, rating and mock-dialog listener interfaces so the dialogs it creates
 * can call back into it; developerDialog and mockDialog get `this` as their listener in
 * toggleMocking.
 */
public class MockLocationActivity extends BaseGoogleMapActivity implements FavoriteAddedListener, RatingCallback, MockDialogListener {
    /**
     * The favorite icon switches between the map_saved and map_unsaved theme drawables in step
     * with the favorited flag.
     */
    @BindView(R.id.iv_save)
    ImageView mIvFavorites;
    @BindView(R.id.tv_lat_lng)
    TextView mTvLatLng;
    @BindView(R.id.tv_address)
    TextView mTvAddress;

    /**
     * Start/stop button; its text and background are set only in updateButtonState, from the
     * mocking flag.
     */
    @BindView(R.id.tv_start)
    TextView mBtnStartOrEnd;

    /**
     * Overlay made visible while mocking and hidden otherwise, both in updateButtonState.
     */
    @BindView(R.id.view_mock_location_mask)
    ImageView mIvMockLocationMask;

    @BindView(R.id.iv_joystick)
    ImageView ivJoystick;

    @BindView(R.id.iv_location)
    ImageView ivLocation;

    @BindView(R.id.iv_my_location)
    ImageView ivMyLocation;
    @BindView(R.id.cl_last_mock)
    ConstraintLayout clLastMock;
    /**
     * Battery card: shown while mocking if the app is not exempt from battery optimization, and
     * hidden in onResume once it is.
     */
    @BindView(R.id.cl_grant_battery)
    ConstraintLayout clGrantBattery;
    /**
     * Shown by updateTopVisibility when the current position has left the visible map region and
     * nothing is being mocked.
     */
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;

    /**
     * Its height is added into the toast's bottom offset in showToast.
     */
    @BindView(R.id.view_bg_info)
    View bgInfo;

    /**
     * Found in init and hidden for good when a "refreshVIP" event arrives.
     */
    public ViewGroup adContainer;

    public PermissionDialog permissionDialog;
    public RatingDialog ratingDialog;
    /**
     * toggleMocking creates at most one of these per call, and onDestroy cancels mockDialog if it
     * exists and otherwise developerDialog.
     */
    public MockDialog developerDialog, mockDialog;
    /**
     * Built from mipmaps in onMapReady and reused for every marker of that kind.
     */
    public BitmapDescriptor savedMarkerIcon, currentMarkerIcon, mockMarkerIcon;
    /**
     * volatile, so a write made on one thread is seen by any other thread that reads it; init
     * copies it from MyForegroundService.mocking when that service is already running.
     */
    public volatile boolean mocking = false;
    /**
     * Set to true by the my-location button, and to false by the start button and by a search
     * result, right before requestLocationPermission(true).
     */
    public boolean moveToMyLocation = false;
    public MockDatabase mockDatabase;
    public LocationDaoImpl locationDao;
    public MockDelegate locationRepository;
    /**
     * Written only in showCurrentMarker, and only when the map exists; updateTopVisibility
     * measures it against the visible region.
     */
    public LatLng currentLatLng;

    public Handler handler;

    /**
     * Source order in init: the running service's location, then the "data" extra, then the last
     * known fix, then fixed fallback coordinates.
     */
    public LocationBean currentLocation;
    public boolean favorited = false;
    public LatLng pendingLatLng = null;
    /**
     * These three flags come from intent extras read in init and stay false when those extras are
     * absent.
     */
    public boolean fromHowUse = false;
    public boolean fromFavorites = false;
    public boolean fromEmptyFavorites = false;
    /**
     * Passed through MapTypeUtils.resolveMapType in onMapReady.
     */
    public int mapType = 1;
    /**
     * Loaded from the "start counting" preference in toggleMocking and incremented before it goes
     * to CountdownTask.
     */
    public int clickCount;
    public Marker currentMarker, mockMarker;
    public LocationReceiver locationReceiver;
    /**
     * Each branch in toggleMocking that logs a banner event resets this to false, so one banner
     * tap is logged at most once.
     */
    public boolean fromLastVirtualBanner = false;
    /**
     * Holds the last toast so showToast can cancel it and keep only one on screen.
     */
    public Toast toast;
    public MockDelegate mockDelegate;
    /**
     * Saved-location markers added by addSavedMarker, each tagged with its LocationBean.
     */
    public ArrayList<Marker> markers = new ArrayList<>();

    /**
     * Inflated in init; its root height feeds the toast offset and it is handed to the banner
     * listener in showBannerAd.
     */
    public NativeAdSmallBinding nativeAdBinding;

    /*===================== EVENT ======================*/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(Map<String, String> event) {
        if (event.containsKey("refreshVIP")) {
            adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_mock_location;
    }

    @Override
    public final void init() {
        // The ad views are prepared first because showBannerAd and showToast read them later.
        adContainer = findViewById(R.id.ad_container);
        nativeAdBinding = NativeAdSmallBinding.inflate(getLayoutInflater());
        EventBus.getDefault().register(this);
        // Puts this instance in a static field of the service; onDestroy sets it back to null.
        MyForegroundService.mockActivity = this;
        mockDelegate = new MockDelegate(this, 21);
        if (getIntent() != null) {
            fromHowUse = getIntent().getBooleanExtra("from how use", false);
            fromFavorites = getIntent().getBooleanExtra("from favorite or history", false);
            fromEmptyFavorites = getIntent().getBooleanExtra("from favorite or history empty", false);
        }

        // The page-display event is tagged with or without joystick according to the global
        // MyApplication.inForeground flag, which updateButtonState sets to true while mocking.
        if (MyApplication.inForeground) {
            Analytics.logEvent("main_change_location_page_display", "with_joystick");
        } else {
            Analytics.logEvent("main_change_location_page_display", "without_joystick");
        }

        LocationBean data = (LocationBean) getIntent().getSerializableExtra("data");
        boolean serviceRunning = false;
        String className = MyForegroundService.class.getName();
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningServices lists at most the given number of entries, and since Android 8.0 it
        // reports only the caller's own services.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);

        // Take over the state of a foreground service that is already mocking
        if (!(serviceList.size() > 0)) {
            initLocation();
        } else {
            // The loop stops at the first entry whose class matches. If the service is mocking,
            // its location and flag are adopted, and any point passed in "data" is dropped with a
            // stop hint; if it is idle, initLocation runs; if no entry matches, the check below
            // runs initLocation.
            for (int i = 0; i < serviceList.size(); i++) {
                if (serviceList.get(i).service.getClassName().equals(className)) {
                    serviceRunning = true;
                    if (MyForegroundService.mocking) {
                        if (data != null) {
                            showStopHint();
                        }

                        currentLocation = MyForegroundService.location;
                        mocking = MyForegroundService.mocking;
                    } else {
                        initLocation();
                    }
                    break;
                }
            }
            if (!serviceRunning) {
                initLocation();
            }
        }


        // currentLocation can still be null here when it was copied from the service, so the info
        // panel is filled only when a point exists.
        if (currentLocation != null) {
            showLocationInfo();
        }
        updateButtonState();

        // The receiver listens for SWITCH_MOCK_LOCATION_UI; from API 26 registration goes through
        // ReceiverCompat, and onDestroy unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("location.changer.fake.gps.spoof.emulator.SWITCH_MOCK_LOCATION_UI");
        locationReceiver = new LocationReceiver(this, 2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ReceiverCompat.register(this, locationReceiver, filter);
        } else {
            registerReceiver(locationReceiver, filter);
        }

        // Created on the thread running init; onDestroy removes every pending callback and
        // message.
        handler = new Handler();
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        permissionHelper.requestPermissions(permissions, new LocationPermissionHandler(this));

        // Address lookups started by loadAddress report to AddressCallback through this target, so
        // it must be set before any lookup finishes.
        addressFetcher.target = new AddressCallback(this);

        // With the "show reward dialog" extra the start flow begins at once, before the map may be
        // ready, and the marker methods check googleMap for null.
        if (getIntent().getBooleanExtra("show reward dialog", false)) {
            toggleMocking(true);
        }
        // MapStyleLoader runs on an io thread and is observed on the main thread; subscribe() is
        // given no consumer.
        Observable.create(new MapStyleLoader(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }


    @Override
    public final void onMapReady() {
        // Icons are created before any marker below is added.
        savedMarkerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker_saved);
        currentMarkerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker_current);
        mockMarkerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker_mock);

        // A known point is drawn as a mock or current marker, then the camera animates to zoom 15;
        // since a new camera animation replaces a running one, this call overrides the zoom 17
        // animation that showMockMarker starts.
        if (currentLocation != null) {
            LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
            if (mocking) {
                showMockMarker(latLng);
            } else {
                showCurrentMarker(latLng);
            }
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        } else {
            // Without a point, the last known fix becomes the current marker and the camera jumps
            // to it at zoom 15 with no animation.
            Location location = getLastLocation(true);
            if (location != null) {
                if (googleMap != null) {
                    showCurrentMarker(new LatLng(location.getLatitude(), location.getLongitude()));
                    if (googleMap != null) {
                        googleMap.moveCamera(
                                CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15));
                    }
                }
            }
        }
        // Each listener receives this activity and works through its public fields and methods.
        googleMap.setOnMapClickListener(new MapClickListener(this));

        googleMap.setOnMapLongClickListener(new MockMapLongClickListener(this));

        googleMap.setOnCameraIdleListener(new CameraIdleListener(this));

        googleMap.setOnCameraChangeListener(new CameraChangeListener(this));

        applyMapType(MapTypeUtils.resolveMapType(mapType));

        // The LocationPermissionHandler task runs on an io thread only when the screen was not
        // opened from the favorites or history lists and nothing is being mocked.
        if (!fromFavorites && !fromEmptyFavorites && !mocking) {
            Observable.create(new LocationPermissionHandler(this)).subscribeOn(Schedulers.io()).subscribe();
        }
        // Saved locations are fetched and handed to MarkersUpdateConsumer; the subscription is
        // kept in disposables.
        disposables.add(mockDelegate.fetchAll(new MarkersUpdateConsumer(this)));
    }

    public final void initLocation() {
        // A point passed in the "data" extra comes first, and its address is loaded below.
        currentLocation = (LocationBean) getIntent().getSerializableExtra("data");
        if (currentLocation == null) {
            // The fixed fallback point is used only when both location permissions are denied and
            // location services are off; in every other case the last known fix is tried first.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && !ActivityUtils.isLocationEnabled(this)) {

                currentLocation = new LocationBean(34.138502759528514, -118.32029676118428, getResources().getString(R.string.hollywood));
            } else {
                Location location = getLastLocation(false);
                if (location != null) {
                    // CoordinateArray.convert returns a pair, read as latitude at index 0 and
                    // longitude at index 1.
                    double[] locations = CoordinateArray.convert(location.getLatitude(), location.getLongitude());
                    double latitude = locations[0];
                    double longitude = locations[1];
                    // The address starts empty and loadAddress fills it in.
                    currentLocation = new LocationBean(latitude, longitude, "");
                    loadAddress();
                } else {
                    currentLocation = new LocationBean(34.138502759528514, -118.32029676118428, getResources().getString(R.string.hollywood));
                }
            }
        } else {
            loadAddress();
        }
        // Opened from favorites while the joystick service runs: that service is stopped and
        // mocking of the chosen point starts straight away.
        if (fromFavorites && JoystickService.running) {
            Analytics.logEvent("joystick_mode_dialog_display", "change_location_start");
            stopService(new Intent(mActivity, JoystickService.class));
            toggleMocking(true);
        }
    }

    public final void loadAddress() {
        // The loading text stays until AddressCallback receives the result of the lookup added
        // below.
        mTvAddress.setText(R.string.loading);
        clearDisposables();

        disposables.add(addressFetcher.fetchLocation(this, currentLocation.getLatitude(), currentLocation.getLongitude()));
    }

    /**
     * Built when the activity is constructed, so it already exists when init sets its target.
     */
    public final AppCallbackHolder addressFetcher = new AppCallbackHolder(2);

    public final void showMockMarker(LatLng latLng) {
        // Both markers are removed first, so at most one of the current and mock markers is ever
        // on the map.
        if (currentMarker != null) {
            currentMarker.remove();
        }

        if (mockMarker != null) {
            mockMarker.remove();
        }
        // The location icon changes even when the map is not ready.
        ivLocation.setImageResource(R.mipmap.ic_map_current_mock);
        if (googleMap != null) {
            // Anchor (0.5, 0.968) pins the bottom tip of the icon to the point.
            mockMarker = googleMap.addMarker(new MarkerOptions().position(latLng).icon(mockMarkerIcon).anchor(0.5f, 0.968f));
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
        }
    }

    public final void showCurrentMarker(LatLng latLng) {
        // While mocking, no marker changes; the user only gets the stop hint.
        if (mocking) {
            showStopHint();
        } else {
            if (currentMarker != null)
                currentMarker.remove();
            if (mockMarker != null)
                mockMarker.remove();
            ivLocation.setImageResource(R.mipmap.ic_map_current_location);

            if (googleMap != null) {
                // currentLatLng is updated only along with the marker, so it always matches the
                // marker shown.
                currentLatLng = latLng;
                currentMarker = googleMap.addMarker(new MarkerOptions().position(latLng).icon(currentMarkerIcon).anchor(0.5f, 0.968f));
            }
        }
    }

    public final void updateTopVisibility() {
        if (currentLatLng != null && googleMap != null) {
            VisibleRegion region = googleMap.getProjection().getVisibleRegion();
            LatLng farLeft = region.farLeft;
            LatLng nearRight = region.nearRight;
            // The point counts as visible when its latitude lies strictly between nearRight and
            // farLeft and its longitude strictly between farLeft and nearRight. With farLeft (10,
            // 20) and nearRight (9, 21), the point (9.5, 20.5) hides clTop, and (11, 20.5) shows
            // it unless mocking, in which case clTop is left as it was.
            if (!(currentLatLng.latitude < farLeft.latitude && currentLatLng.longitude > farLeft.longitude
                    && currentLatLng.latitude > nearRight.latitude && currentLatLng.longitude < nearRight.longitude)) {
                if (!mocking) {
                    clTop.setVisibility(View.VISIBLE);
                }
            } else {
                clTop.setVisibility(View.GONE);
            }
        }
    }

    public final void dismissPermissionDialog() {
        // Dismisses only a dialog that exists and is showing.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
    }

    @Override
    public final void onFavoriteAdded(LocationBean locationItem) {
        // Marks the point favorited and switches the icon, then adds its saved marker and confirms
        // with a toast.
        favorited = true;
        mIvFavorites.setImageDrawable(AppUtils.getThemeDrawable(mActivity, R.attr.map_saved));
        Analytics.logEvent("main_change_location_page_btn_click", "favorite_on");
        addSavedMarker(locationItem);
        showToast(R.string.added_favorites);
    }

    public final void addSavedMarker(LocationBean locationItem) {
        // Does nothing before the map is ready.
        if (googleMap == null) return;
        // Saved markers use a centre anchor (0.5, 0.5), unlike the pin-shaped current and mock
        // markers.
        Marker marker = googleMap.addMarker(new MarkerOptions().position(new LatLng(locationItem.getLatitude(), locationItem.getLongitude()))
                .icon(savedMarkerIcon).anchor(0.5f, 0.5f));
        if (marker != null) marker.setTag(locationItem);
        // The list is created again if it was cleared to null.
        if (markers == null) markers = new ArrayList<>();
        markers.add(marker);
    }

    public final ActivityActionRunner actionRunner = new ActivityActionRunner(this, 0);

    public final void startLocationRequest() {
        // Helper preparation comes before the request is built.
        MockLocationHelper.getInstance().prepare();
        AdObject holder = getRequestHolder();
        // LocationUpdateListener is wrapped in FirstFixListener with the shared holder, so both
        // take part in each fix.
        LocationUpdateListener locationUpdateListener = new LocationUpdateListener(this);
        FirstFixListener firstFixListener = new FirstFixListener(holder, locationUpdateListener, this);
        LocationRequest request = new LocationRequest();
        // Every call sets a new LocationRequest on the same holder, replacing the one before it,
        // with an interval of 2000.
        holder.request = request;
        request.interval = 2000;
        request.load(this, firstFixListener);
    }

    public AdObject requestHolder;

    public final AdObject getRequestHolder() {
        // Created lazily once per activity instance and reused by every startLocationRequest.
        if (requestHolder == null) {
            requestHolder = new AdObject(0, false);
        }
        return requestHolder;
    }

    /** Whether a my-location request is running (ComponentHolder's default accept). */
    public final boolean isRunning() {
        return LocationRequest.isActive();
    }

    /** Starts the my-location request. */
    public final void start() {
        startLocationRequest();
    }

    public final void requestLocationPermission(boolean fromButton) {
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // fromButton goes on to PermissionCallback, along with this activity.
        permissionHelper.requestPermissions(permissions, new PermissionCallback(this, fromButton));
    }

    /**
     * Set when coming back from search, how-to-use or the settings screens, so the next onResume
     * skips the rating dialog once; onResume then resets it.
     */
    public boolean returnedFromActivity = false;

    @Override
    public final boolean isDrawerEnabled() {
        return false;
    }

    /**
     * Static so outside code can drive the exit with an instance. From how-to-use it is a plain
     * back; otherwise MainActivity is brought forward with CLEAR_TOP and the "from back" extra,
     * and this screen finishes.
     */
    public static void navigateBack(MockLocationActivity activity) {
        if (activity.fromHowUse) {
            activity.superOnBackPressed();
        } else {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("from back", true);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // When MainActivity.sAppVisible is set, the flag is cleared and MainActivity starts in a
        // new, cleared task; otherwise favorites get a normal back and all other launches run
        // LocationSaveHandler on an io thread.
        if (MainActivity.sAppVisible) {
            Intent intentMain = new Intent(mActivity, MainActivity.class);
            MainActivity.sAppVisible = false;
            intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intentMain);
            finish();
        } else {
            if (fromFavorites) {
                super.onBackPressed();
            } else {
                Observable.create(new LocationSaveHandler(this)).subscribeOn(Schedulers.io()).subscribe();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_map_style, R.id.iv_search, R.id.iv_save, R.id.iv_my_location,
            R.id.tv_start, R.id.iv_joystick, R.id.cl_grant_battery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_map_style:
                Analytics.logEvent("main_change_location_page_btn_click", "map_style");
                new PromoDialog(mActivity, new MockDelegate(this, 14)).show();
                break;
            case R.id.iv_save:
                if (favorited) {
                    // Removing a favorite switches the icon at once, then a lookup for the current
                    // point runs with LocationSaveHandler and an AnalyticsLogger.
                    mIvFavorites.setImageDrawable(AppUtils.getThemeDrawable(mActivity, R.attr.map_unsaved));
                    Analytics.logEvent("main_change_location_page_btn_click", "favorite_off");
                    disposables.add(mockDelegate.searchAddress(
                            currentLocation.getLatitude(), currentLocation.getLongitude(),
                            new LocationSaveHandler(this), new AnalyticsLogger(14)));
                } else {
                    // Adding goes through AddFavoriteDialog, which reports back through
                    // onFavoriteAdded.
                    AddFavoriteDialog.newInstance(0, currentLocation).show(getSupportFragmentManager(), "AddFavoriteDialog");
                }
                break;
            case R.id.iv_search:
                Analytics.logEvent("main_change_location_page_btn_click", "search");
                Intent intentSearch = new Intent(this, SearchAddressActivity.class);
                // Request code 4933 is the one onActivityResult matches for search results.
                startActivityForResult(intentSearch, 4933);
                break;
            case R.id.iv_my_location:
                Analytics.logEvent("main_change_location_page_btn_click", "my_location");
                moveToMyLocation = true;
                requestLocationPermission(true);
                break;
            case R.id.tv_start:
                if (!mocking) {
                    Analytics.logEvent("main_change_location_page_btn_click", "start");
                }
                // While the joystick service runs, start only opens a confirm dialog (mode 2) and
                // does not start mocking.
                if (JoystickService.running) {
                    Analytics.logEvent("joystick_mode_dialog_display", "change_location_start");
                    SwitchDialog switchDialog = new SwitchDialog(mActivity, getString(R.string.switch_to_virtual_or_not), new ActivityActionRunner(this, 5));
                    switchDialog.mode = 2;
                    switchDialog.show();
                    Analytics.logEvent("main_change_location_page_btn_click", "start_with_joystick_mode");
                } else {
                    // Start and my-location both go through the permission request and differ only
                    // in moveToMyLocation.
                    moveToMyLocation = false;
                    requestLocationPermission(true);
                }
                break;
            case R.id.cl_grant_battery:
                BatteryOptimization.requestIgnore(this);
                break;
            case R.id.iv_joystick:
                Analytics.logEvent("main_change_location_page_btn_click", "joystick");
                startActivity(new Intent(mActivity, JoystickActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The battery card is hidden once the app is exempt; it is shown again only by
        // updateButtonState.
        if (BatteryOptimization.isIgnoringOptimizations(this)) {
            clGrantBattery.setVisibility(View.GONE);
        }
        // Reading and then clearing the flag skips the rating dialog for exactly one resume.
        if (!returnedFromActivity) {
            showRatingDialog();
        }
        returnedFromActivity = false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A search result is accepted only with request code 4933, result code 30865 and non-null
        // data.
        if (requestCode == 4933 && resultCode == 30865 && data != null) {
            // While mocking, a new point is refused with the stop hint, and currentLocation keeps
            // the point being mocked.
            if (mocking) {
                showStopHint();
            } else {
                returnedFromActivity = true;
                currentLocation = (LocationBean) data.getSerializableExtra("data");
                if (currentLocation != null) {
                    // With an empty address, TaggedDelegate runs on an io thread and
                    // MapStyleLoader consumes its result on the main thread; otherwise the info
                    // panel is filled at once.
                    if (currentLocation.getAddress().isEmpty()) {
                        Observable.create(new TaggedDelegate(this, 10)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MapStyleLoader(this), ThreadConstants.ON_ERROR_MISSING);
                    } else {
                        showLocationInfo();
                    }
                    LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                    showCurrentMarker(latLng);
                    if (googleMap != null) {
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
                    }
                    // Once a point is chosen, a running joystick service is stopped and mocking
                    // starts at once; otherwise the start flow goes through the permission
                    // request.
                    if (JoystickService.running) {
                        stopService(new Intent(mActivity, JoystickService.class));
                        toggleMocking(true);
                    } else {
                        moveToMyLocation = false;
                        requestLocationPermission(true);
                    }
                }
            }
        } else {
            // With location on but neither permission granted, startLocationRequest runs. With location
            // off, the fixed fallback point is shown as a mock marker.
            if (requestCode == 123) {
                if (ActivityUtils.isLocationEnabled(this)) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED) {

                        startLocationRequest();
                    } else {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                                        == PackageManager.PERMISSION_GRANTED) {

                            Analytics.logEvent("location_permission_dialog_click", "allow_done");
                        }
                    }
                } else {
                    currentLocation = new LocationBean(34.138502759528514, -118.32029676118428, getResources().getString(R.string.hollywood));
                    showMockMarker(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
                    showToast(R.string.please_turn_on_gps_or_location_information);
                }
            } else {
                // After how-to-use (309) or request 777, any open setup dialog is closed and the
                // start flow is tried again.
                if (requestCode == 309 || requestCode == 777) {
                    if (developerDialog != null && developerDialog.isShowing())
                        developerDialog.dismiss();
                    if (mockDialog != null && mockDialog.isShowing())
                        mockDialog.dismiss();
                    returnedFromActivity = true;

                    toggleMocking(true);
                }
            }
        }
    }

    public final void showToast(int message) {
        // Cancelling the previous toast stops messages from queuing up.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);

        int nativeHeight = nativeAdBinding.rootView.getHeight();
        int bgInfoHeight = bgInfo.getHeight();

        // The toast sits above the info panel and the native ad. With a panel 300 px high, an ad
        // 150 px high and dpToPx(16) giving 32, it rises 482 px from the bottom; a view that has
        // not been laid out yet reports a height of 0.
        int margin = bgInfoHeight + nativeHeight;
        toast.setGravity(Gravity.BOTTOM, 0, DisplayUtils.dpToPx(16) + margin);

        ToastMockBinding toastMockBinding = ToastMockBinding.inflate(getLayoutInflater());
        toastMockBinding.text.setText(message);

        toast.setView(toastMockBinding.rootView);
        toast.show();
    }

    public final void onRatingClicked(int rating) {
        // The star count is logged with ".0" appended, so 4 stars logs "4.0".
        Analytics.logEvent("rating_original_dialog_btn_click", rating + ".0");

        if (rating == 5) {
            showToast(R.string.please_give_us_rating_on_google_play);

            // After a 5-star rating the toast shows first, and ActivityActionRunner mode 1 runs
            // 500 ms later on a new Handler rather than on the handler field.
            new Handler().postDelayed(new ActivityActionRunner(this, 1), 500L);
        }
        // Fewer stars open the feedback questionnaire.
        else {
            new PermissionDialog(this, 1, 2).show();
        }
    }

    /** Back on the map screen while a point is mocked, the rating dialog is offered once, until the user has rated. */
    public final void showRatingDialog() {
        // The null check limits the dialog to one per activity instance, and the preference check
        // limits it to users whose "pref rating" value is still 0.
        if (mocking && ratingDialog == null && AppUtils.getIntPref(this, 0, "pref rating") == 0) {
            ratingDialog = new RatingDialog(this, this);
            ratingDialog.show();
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the static reference set in init before the receiver and EventBus registrations
        // are undone.
        MyForegroundService.mockActivity = null;
        handler.removeCallbacksAndMessages(null);
        if (locationReceiver != null)
            unregisterReceiver(locationReceiver);
        EventBus.getDefault().unregister(this);
        getRequestHolder();
        AdObject.release();
        Dialog dialog;
        // Only one dialog is cancelled: mockDialog if it was ever created, otherwise
        // developerDialog.
        if (mockDialog != null)
            dialog = mockDialog;
        else dialog = developerDialog;
        if (dialog != null)
            dialog.cancel();
    }

    public final void updateAddress() {
        // TextUtils.isEmpty treats both null and "" as no address.
        if (TextUtils.isEmpty(currentLocation.getAddress())) {
            mTvAddress.setText(R.string.unable_to_resolve_address);
        } else {
            mTvAddress.setText(currentLocation.getAddress());
        }
    }

    public final void showLocationInfo() {
        updateAddress();
        // Shown as "(lat,lng)", using the bean's own string forms of the coordinates.
        mTvLatLng.setText("(" + currentLocation.getLatitudeString() + "," + currentLocation.getLongitudeString() + ")");
        // The lookup's two callbacks are FavoriteStateCallback instances with modes 0 and 1, both
        // bound to this activity.
        disposables.add(mockDelegate.searchAddress(currentLocation.getLatitude(), currentLocation.getLongitude(),
                new FavoriteStateCallback(this, 0), new FavoriteStateCallback(this, 1)));
    }

    public final void showStopHint() {
        showToast(R.string.please_stop_location);
    }

    public final void updateButtonState() {
        if (mocking) {
            // While mocking, the global MyApplication.inForeground and MainActivity.sAppVisible
            // flags are set to true, and only when inForeground was false.
            if (!MyApplication.inForeground) {
                MyApplication.inForeground = true;
                MainActivity.sAppVisible = true;
            }

            mBtnStartOrEnd.setText(getResources().getString(R.string.stop));
            mBtnStartOrEnd.setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.purple_r10));

            mIvMockLocationMask.setVisibility(View.VISIBLE);

            if (!BatteryOptimization.isIgnoringOptimizations(this)) {
                clGrantBattery.setVisibility(View.VISIBLE);
            }

        } else {
            // Not mocking: whether the top bar shows is decided again from the current camera
            // before the controls reset to their start state.
            updateTopVisibility();
            clGrantBattery.setVisibility(View.GONE);
            mBtnStartOrEnd.setText(getResources().getString(R.string.start));
            mBtnStartOrEnd.setBackground(AppCompatResources.getDrawable(mActivity, R.drawable.bg_blue_r10));
            mIvMockLocationMask.setVisibility(View.GONE);
        }
    }

    public final void toggleMocking(boolean fromButton) {
        if (!mocking) {
            Analytics.logEvent("main_change_location_page_btn_click", "start_with_location");
            // Reads DEVELOPMENT_SETTINGS_ENABLED, defaulting to 0 when the setting is missing.
            int devOptions = Settings.Secure.getInt(getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
            // checkStatus runs before isMockLocationEnabled is read.
            MockLocationHelper.getInstance().checkStatus(MockLocationActivity.this);
            boolean devMockEnabled = MockLocationHelper.isMockLocationEnabled(MockLocationActivity.this);
            // The branches below only log analytics; what actually happens is decided by the check
            // that follows.
            if (devOptions == 0) {
                if (fromLastVirtualBanner) {
                    fromLastVirtualBanner = false;
                    Analytics.logEvent("last_virtual_location_banner_click", "without_developer");
                }
                Analytics.logEvent("main_change_location_page_btn_click", "start_without_developer");
            } else {
                Analytics.logEvent("main_change_location_page_btn_click", "start_with_developer");
                if (!devMockEnabled) {
                    if (fromLastVirtualBanner) {
                        fromLastVirtualBanner = false;
                        Analytics.logEvent("last_virtual_location_banner_click", "without_mock_location");
                    }
                    Analytics.logEvent("main_change_location_page_btn_click", "start_without_mock_location");
                }
            }
            // Start goes ahead only when developer options are exactly 1 and mock location is
            // enabled; in every other case a setup dialog is shown.
            if (devOptions == 1 && devMockEnabled) {
                Analytics.logEvent("main_change_location_page_btn_click", "start_with_mock_location");
                // Only while the "is_first_click_start" preference is still true (the default)
                // does MockPermissionTask run on an io thread.
                if (AppUtils.getBooleanPref(this, "is_first_click_start", true)) {
                    Observable.create(new MockPermissionTask(this, 14)).subscribeOn(Schedulers.io()).subscribe();
                    Analytics.logEvent("new_user_dev_permi_on_or_off", "on");
                    Analytics.logEvent("new_user_mock_permi_on_or_off", "on");
                }

                // When ActivityUtils.isMockLocationAllowed is true, mocking starts directly
                // through ActivityActionRunner mode 2 with no ad and no counting.
                if (ActivityUtils.isMockLocationAllowed(this)) {
                    Analytics.logEvent("main_change_location_page_btn_click", "start_success");
                    runAction(new ActivityActionRunner(this, 2));
                } else {
                    clickCount = AppUtils.getIntPref(this, 0, "start counting");
                    // Under 3 starts, the parity of start plus stop counts decides: start 1 and
                    // stop 0 give 1, which is odd, so an interstitial is shown first; start 2 and
                    // stop 0 give 2, so mocking starts directly. CountdownTask then gets the
                    // incremented count.
                    if (clickCount < 3) {
                        Analytics.logEvent("main_change_location_page_btn_click", "start_success");
                        int stopCount = AppUtils.getIntPref(this, 0, "stop counting");
                        if (((clickCount + stopCount) % 2 == 1)) {
                            AppUtils.showAdWithDialog(mActivity, "Inter_FakeB",
                                    new AdLoadDialog(this, getString(R.string.loading_ad)),
                                    new ComponentHolder(this, 11));
                        } else {
                            runAction(new ActivityActionRunner(this, 2));
                        }
                        Observable.create(new CountdownTask(this, ++clickCount, 0)).subscribeOn(Schedulers.io()).subscribe();
                    } else {
                        if (fromLastVirtualBanner) {
                            fromLastVirtualBanner = false;
                            Analytics.logEvent("last_virtual_location_banner_click", "unload_dialog");
                        }
                        Analytics.logEvent("main_change_location_page_btn_click", "unload_dialog");

                        // From 3 starts on, a reward dialog is shown: counts above 4 get
                        // RewardAdDialog(false), and counts of 3 or 4 get RewardAdDialog(true)
                        // with a LocationUpdateListener.
                        if (clickCount > 4) {
                            new RewardAdDialog(this, false).show();
                        } else {
                            RewardAdDialog rewardAdDialog = new RewardAdDialog(this, true);
                            rewardAdDialog.listener = new LocationUpdateListener(this);
                            rewardAdDialog.show();
                        }
                    }
                }
            } else {
                // Any open setup dialog is dismissed first so only one is ever showing, and it is
                // reopened with `this` as listener.
                if (developerDialog != null && developerDialog.isShowing()) {
                    developerDialog.dismiss();
                }
                if (mockDialog != null && mockDialog.isShowing()) {
                    mockDialog.dismiss();
                }
                // Without developer options the developer dialog is shown; with them on but mock
                // location off, the mock-location dialog is shown.
                if (devOptions != 1) {
                    developerDialog = MockDialog.createDeveloperDialog(MockLocationActivity.this);
                    developerDialog.listener = this;
                    developerDialog.show();
                    Analytics.logEvent("without_developer_dialog_display", "Two_Dialog");
                } else {
                    mockDialog = MockDialog.createMockLocationDialog(MockLocationActivity.this);
                    mockDialog.listener = this;
                    mockDialog.show();
                    Analytics.logEvent("without_mock_dialog_display", "Two_Dialog");
                }
            }
        } else {
            Analytics.logEvent("main_change_location_page_btn_click", "stop");

            // When ActivityUtils.isMockLocationAllowed is true, stopping never shows an ad.
            if (ActivityUtils.isMockLocationAllowed(this)) {
                stopMocking(fromButton);
            } else {
                int startCount = AppUtils.getIntPref(this, 0, "start counting");
                int stopCount = AppUtils.getIntPref(this, 0, "stop counting");
                // Under 10 starts the parity of start plus stop decides; from 10 on only stopCount
                // counts. With start 12, a stop count of 3 shows an interstitial
                // (MockToggleCallback mode 1), and 4 stops at once after CountdownTask mode 2.
                if (startCount < 10) {
                    if (((startCount + stopCount) % 2 == 1)) {
                        AppUtils.showAdWithDialog(mActivity, "Inter_FakeB",
                                new AdLoadDialog(this, this.getString(R.string.loading_ad)),
                                new MockToggleCallback(this, stopCount, fromButton, 0));
                    } else {
                        Observable.create(new CountdownTask(this, stopCount, 1)).subscribeOn(Schedulers.io()).subscribe();

                        stopMocking(fromButton);
                    }
                } else {
                    if (stopCount % 2 == 1) {
                        AppUtils.showAdWithDialog(mActivity, "Inter_FakeB",
                                new AdLoadDialog(this, this.getString(R.string.loading_ad)),
                                new MockToggleCallback(this, stopCount, fromButton, 1));
                    } else {
                        Observable.create(new CountdownTask(this, stopCount, 2)).subscribeOn(Schedulers.io()).subscribe();

                        stopMocking(fromButton);
                    }
                }
            }
        }
    }

    public final void stopMocking(boolean fromButton) {
        // Clearing mocking comes first; otherwise showCurrentMarker below would only show the stop
        // hint and leave the mock marker in place.
        mocking = false;
        // Only a stop from the button sends the STOP broadcast, and it goes explicitly to the
        // service's ForegroundServiceReceiver.
        if (fromButton) {
            Intent intent = new Intent("location.changer.fake.gps.spoof.emulator.STOP_MOCK_LOCATION");
            intent.setComponent(new ComponentName(this, MyForegroundService.ForegroundServiceReceiver.class));
            sendBroadcast(intent);
        }
        updateButtonState();
        showCurrentMarker(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
        showToast(R.string.fake_gps_shut_down);
        // Location updates restart so the real position is followed again after mocking ends.
        startLocationRequest();
    }

    public static final int INITIAL = 0;

    @Override
    public final void onMockDialogAction() {
        // DeveloperSettingsTask mode 12 is posted to the UI thread because the dialog may call
        // back from elsewhere.
        runOnUiThread(new DeveloperSettingsTask(MockLocationActivity.this, 12));
    }

    @Override
    public final void openHowToUse() {
        // Uses request code 309, so returning from how-to-use tries the start flow again in
        // onActivityResult.
        startActivityForResult(new Intent(this, HowToUseActivity.class), 309);
    }

    @Override
    public final void showBannerAd() {
        ViewGroup adContent = adContainer.findViewById(R.id.ad);
        // The ad area gets its background before the adaptive banner loads into adContainer; the
        // listener wraps nativeAdBinding and a promo pick.
        adContent.setBackgroundColor(Color.parseColor("#E1E5ED"));
        AppUtils.loadBannerAd(mActivity, adContainer, adContent, "Adaptive_ChangeLocation",
                new BannerAdListener(new AdObject(nativeAdBinding, AppUtils.pickRandomPromos("VidaTech_FakeGPS_ChangeLocation_Banner")), 1));
    }

    /**
     * Lets the static navigateBack reach the base back handling without going through this class's
     * override.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    /** The retain dialog's "exit" (app.ui.ClickHandler 6): the screen closes. */
    public static void exit(MockLocationActivity activity) {
        activity.finish();
    }
}
