/*
 * Drives the change-location screen and MyForegroundService: picking a point, starting and
 * stopping the mock, the notification's actions, favourites, the map style, the battery banner and
 * back navigation. IO work runs in place on the main thread, and `idle` advances three seconds of
 * looper time, so delayed steps such as the ad gate finish between user actions. `startAt` picks a
 * point by long press, taps Start, hands the started intent to a service controller, cancels the
 * service's static timer and pushes the location once by hand. The service keeps its timer,
 * mocking flag and receiver in statics, and MockLocationManager is process-wide; `tearDown` resets
 * all of them, because they outlive each test's Robolectric device.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.mock.core.MockDelegate;
import app.support.AppUtils;
import app.task.ActivityUtils;
import dialog.listener.MockDialog;
import dialog.listener.LoadingDialog;
import entity.HistoryEntry;
import mock.MockLocationManager;
import storage.LocationDbHelper;
import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.application.TestApplication;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.dialog.RewardAdDialog;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;
import location.changer.fake.gps.spoof.emulator.service.SaveMockLocationTask;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;

/** The change-location screen: pick a point, mock it through the service, stop, favourite, map style. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTestProviders.class)
public class MockLocationActivityTest {
    /**
     * Set in `setUp` for each test; the tests read the mock results and the service's notification
     * through these.
     */
    Application app;
    LocationManager locationManager;
    NotificationManager notificationManager;

    @Before
    public void setUp() throws Exception {
        // The trampoline scheduler runs IO work in place, so database and location lookups finish
        // before the next line of a test.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        // the IO work runs in place, on the main thread: Room is let query there
        TestApplication.allowMainThreadQueries(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() {
        // The service's timer is static and may still be running from a test's start, so it is
        // cancelled here.
        if (MyForegroundService.timer != null) {
            MyForegroundService.timer.cancel();
        }
        MyForegroundService.mocking = false;
        // the process-wide manager hands the test providers back before the next test's device
        MockLocationManager.getInstance().removeMockLocation();
        // The provider list is static too, so it is cleared after the mock location is removed.
        ShadowTestProviders.testProviders.clear();
        RxJavaPlugins.reset();
    }

    private void idle() {
        // the ad gate's loading dialog waits a second before the interstitial
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private void allowMocking() {
        // a device reads this global setting through Settings.Secure too; Robolectric keeps the two apart
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        // Allows this app's UID to supply mock locations, the second check Start makes.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /**
     * Builds, creates, starts and resumes the screen with the given intent, then lets its delayed
     * opening work run.
     */
    private MockLocationActivity open(Intent intent) {
        MockLocationActivity activity = Robolectric.buildActivity(MockLocationActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private MockLocationActivity open() {
        // An explicit intent with no extras opens the screen without a given point.
        return open(new Intent(app, MockLocationActivity.class));
    }

    private void click(MockLocationActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Tap Start at the picked point; the service the screen starts runs (its timer's tick is run here in place). */
    private void startAt(MockLocationActivity activity, ServiceController<MyForegroundService> service, double lat, double lng) {
        // A long press on the map picks the point, as a user's press would.
        activity.googleMap.longClick(new LatLng(lat, lng));
        idle();
        click(activity, R.id.tv_start);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyForegroundService.class.getName(), started.getComponent().getClassName());
        // Delivers the screen's intent to the service that `service()` already created, with flags
        // 0 and start id 1.
        service.withIntent(started).startCommand(0, 1);
        // The static timer is cancelled before pushing by hand, so no second push from the timer
        // thread can interfere with the checks.
        MyForegroundService.timer.cancel();
        MyForegroundService.pushCurrentLocation();
        idle();
    }

    private ServiceController<MyForegroundService> service() {
        // `create()` runs before the receiver is unregistered, because the service registers it
        // during creation.
        ServiceController<MyForegroundService> service = Robolectric.buildService(MyForegroundService.class).create();
        // a device hands an explicit broadcast to the manifest's receiver alone; Robolectric also to the one
        // the service registers, which would take each action twice
        app.unregisterReceiver(MyForegroundService.receiver);
        return service;
    }

    private String text(MockLocationActivity activity, int id) {
        // The view must be a TextView, or the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void openShowsTheGivenPointAndLongPressPicksAnother() {
        Intent intent = new Intent(app, MockLocationActivity.class).putExtra("data", new LocationBean(40.689247, -74.044502, "Liberty Island"));
        MockLocationActivity activity = open(intent);
        // Coordinates show with six decimals. For example, 48.8584 becomes `48.858400` after the
        // long press below.
        assertEquals("(40.689247,-74.044502)", text(activity, R.id.tv_lat_lng));
        assertEquals(new LatLng(40.689247, -74.044502), activity.currentMarker.getPosition());

        activity.googleMap.longClick(new LatLng(48.8584, 2.2945));
        idle();
        assertEquals("(48.858400,2.294500)", text(activity, R.id.tv_lat_lng));
        assertEquals(new LatLng(48.8584, 2.2945), activity.currentMarker.getPosition());
        // the Geocoder finished the lookup (the host knows no address)
        assertEquals(app.getString(R.string.unable_to_resolve_address), text(activity, R.id.tv_address));
    }

    @Test
    public void openingWithShowRewardDialogStartsMockingTheCurrentPoint() {
        // The device's position is Liberty Island; with the `show reward dialog` extra, opening
        // the screen starts mocking that current point straight away.
        allowMocking();
        Location device = new Location(LocationManager.GPS_PROVIDER);
        device.setLatitude(40.689247);
        device.setLongitude(-74.044502);
        device.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(device);
        MockLocationActivity activity = open(new Intent(app, MockLocationActivity.class).putExtra("show reward dialog", true));
        assertStarted(activity, 40.689247, -74.044502);
    }

    @Test
    public void fromTheThirdStartTheRewardDialogsWatchAdStartsAndALongPressThenOnlyHintsToStop() {
        allowMocking();
        // The start count is set to 3, so this start goes through the reward dialog instead of
        // starting the service.
        AppUtils.putIntPref(app, 3, "start counting");
        MockLocationActivity activity = open();
        activity.googleMap.longClick(new LatLng(48.8584, 2.2945));
        idle();
        click(activity, R.id.tv_start);
        assertNull(shadowOf(app).getNextStartedService());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RewardAdDialog && dialog.isShowing());

        // Choosing to watch the ad starts mocking the picked point once the rewarded ad completes.
        dialog.findViewById(R.id.tv_confirm).performClick();
        idle();
        // the rewarded ad stand-in loads, shows and earns its reward; its loading dialog is gone
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog && !ShadowDialog.getLatestDialog().isShowing());
        assertStarted(activity, 48.8584, 2.2945);

        // Toasts are reset so that the toast read below comes from the next long press.
        ShadowToast.reset();
        activity.googleMap.longClick(new LatLng(35.6586, 139.7454));
        idle();
        // While mocking, a long press moves neither the mocked marker nor the shown coordinates;
        // it only shows the stop hint. The toast has a custom view, so its text is read from that
        // view's `text` id.
        assertEquals(new LatLng(48.8584, 2.2945), activity.mockMarker.getPosition());
        assertEquals("(48.858400,2.294500)", text(activity, R.id.tv_lat_lng));
        TextView hint = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals(app.getString(R.string.please_stop_location), hint.getText().toString());
    }

    @Test
    public void startWithoutTheLocationPermissionAsksForItAndStartsOnceGranted() {
        allowMocking();
        // Both location permissions are denied before opening, so the screen asks on opening and
        // asks again on Start.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MockLocationActivity activity = open();
        // the screen asks on opening; the user declines that first system dialog
        answerPermissions(activity, PackageManager.PERMISSION_DENIED);
        activity.googleMap.longClick(new LatLng(48.8584, 2.2945));
        idle();
        ShadowActivity.PermissionsRequest onOpening = shadowOf(activity).getLastRequestedPermission();
        click(activity, R.id.tv_start);
        ShadowActivity.PermissionsRequest onStart = shadowOf(activity).getLastRequestedPermission();
        // A request object that differs from the opening one proves that Start made a new
        // permission request.
        assertTrue(onStart != onOpening);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, onStart.requestedPermissions[0]);
        assertNull(shadowOf(app).getNextStartedService());

        // The shadow is granted the permissions before the grant is answered, so any check the
        // screen repeats sees them as held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        assertStarted(activity, 48.8584, 2.2945);
    }

    /** The system's permission dialog answers the last request, as the framework hands it back to the activity. */
    private void answerPermissions(MockLocationActivity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Builds the result intent that the framework returns for a permission request. It has two
        // results, one for each of the two permissions the screen asks for.
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result, result});
        // The `@android:requestPermissions:` key makes the activity treat this result as a
        // permission answer and pass it to its permission callback.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode,
                Activity.RESULT_OK, answer);
        idle();
    }

    /** The screen asked the service to start, mocking the given point, and shows Stop. */
    private void assertStarted(MockLocationActivity activity, double lat, double lng) {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyForegroundService.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.mocking);
        // The saved mock location holds the given point, within 1e-9.
        assertEquals(lat, ActivityUtils.loadMockLocation(app).getLatitude(), 1e-9);
        assertEquals(lng, ActivityUtils.loadMockLocation(app).getLongitude(), 1e-9);
        assertEquals(app.getString(R.string.stop), text(activity, R.id.tv_start));
    }

    @Test
    public void startMocksThePointStopRemovesItAndASecondStartMocksTheNext() {
        allowMocking();
        MockLocationActivity activity = open();
        ServiceController<MyForegroundService> service = service();
        startAt(activity, service, 48.8584, 2.2945);

        // The GPS provider reports the point, with a time within a minute of now.
        Location fix = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        assertEquals(48.8584, fix.getLatitude(), 1e-9);
        assertEquals(2.2945, fix.getLongitude(), 1e-9);
        assertTrue(Math.abs(fix.getTime() - System.currentTimeMillis()) < 60_000);
        // The notification is looked up under the service's id; its first action reads Stop while
        // mocking.
        Notification notification = shadowOf(notificationManager).getNotification(12563);
        assertEquals(app.getString(R.string.stop), notification.actions[0].title.toString());
        // The point has also been saved in the Room location table.
        assertEquals(48.8584, MockDatabase.getInstance(app).locationDao().queryLocation().latitude, 1e-9);
        assertEquals(app.getString(R.string.stop), text(activity, R.id.tv_start));

        // A second tap stops the mock: the providers are removed, GPS has no last location, and
        // both the notification action and the button read Start again.
        click(activity, R.id.tv_start);
        assertTrue(ShadowTestProviders.testProviders.isEmpty());
        assertNull(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
        assertEquals(app.getString(R.string.start), shadowOf(notificationManager).getNotification(12563).actions[0].title.toString());
        assertEquals(app.getString(R.string.start), text(activity, R.id.tv_start));

        startAt(activity, service, 35.6586, 139.7454);
        // The second start is read from the network provider, so the point reaches both providers.
        fix = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        assertEquals(35.6586, fix.getLatitude(), 1e-9);
        assertEquals(139.7454, fix.getLongitude(), 1e-9);
    }

    @Test
    public void theNotificationsSwitchStopsMocking() throws Exception {
        allowMocking();
        MockLocationActivity activity = open();
        startAt(activity, service(), 48.8584, 2.2945);

        // Fires the notification's first action; `send()` can throw a CanceledException, which is
        // why the test declares `throws Exception`.
        shadowOf(notificationManager).getNotification(12563).actions[0].actionIntent.send();
        idle();
        assertTrue(ShadowTestProviders.testProviders.isEmpty());
        assertEquals(app.getString(R.string.start), text(activity, R.id.tv_start));

        // an address edited while stopped leaves the notification stopped
        app.sendBroadcast(new Intent("location.changer.fake.gps.spoof.emulator.EDIT_ADDRESS").putExtra("data", new LocationBean(48.8584, 2.2945, "Champ de Mars"))
                .setComponent(new ComponentName(app, MyForegroundService.ForegroundServiceReceiver.class)));
        idle();
        assertEquals(app.getString(R.string.start), shadowOf(notificationManager).getNotification(12563).actions[0].title.toString());
    }

    @Test
    public void withNoSavedPointTheServiceStopsAndMocksNothing() {
        // Without a saved point, the start command leaves mocking off and stops the service.
        ServiceController<MyForegroundService> service = service().startCommand(0, 1);
        assertFalse(MyForegroundService.mocking);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void withTheScreenClosedTheNotificationSwitchesMockingBackOnEditsTheAddressAndRefreshes() throws Exception {
        allowMocking();
        // The controller is kept so the screen can later be driven through pause, stop and
        // destroy.
        ActivityController<MockLocationActivity> screen = Robolectric.buildActivity(MockLocationActivity.class).setup();
        idle();
        startAt(screen.get(), service(), 48.8584, 2.2945);
        // Start then stop, and close the screen, so that only the notification can restart
        // mocking.
        click(screen.get(), R.id.tv_start);
        screen.pause().stop().destroy();
        // The start count is read after the first start, so the notification's restart must raise
        // it by exactly one.
        int starts = AppUtils.getIntPref(app, 0, "start counting");

        shadowOf(notificationManager).getNotification(12563).actions[0].actionIntent.send();
        idle();
        // The restart scheduled a new static timer; it is cancelled and one push is made by hand,
        // as in `startAt`.
        MyForegroundService.timer.cancel();
        MyForegroundService.pushCurrentLocation();
        assertEquals(48.8584, locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER).getLatitude(), 1e-9);
        assertEquals(app.getString(R.string.stop), shadowOf(notificationManager).getNotification(12563).actions[0].title.toString());
        assertEquals(starts + 1, AppUtils.getIntPref(app, 0, "start counting"));

        LocationBean edited = new LocationBean(48.8584, 2.2945, "Champ de Mars");
        // An edited address, sent while mocking, renames the notification and the saved point.
        app.sendBroadcast(new Intent("location.changer.fake.gps.spoof.emulator.EDIT_ADDRESS").putExtra("data", edited)
                .setComponent(new ComponentName(app, MyForegroundService.ForegroundServiceReceiver.class)));
        idle();
        assertEquals("Champ de Mars", shadowOf(notificationManager).getNotification(12563).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Champ de Mars", ActivityUtils.loadMockLocation(app).getAddress());

        // after a purchase the notification is rebuilt from the saved point
        new SaveMockLocationTask(app, new LocationBean(48.8584, 2.2945, "Eiffel Tower")).subscribe(null);
        // A refresh rebuilds the notification from the saved point, now Eiffel Tower, and keeps
        // its Stop action.
        app.sendBroadcast(new Intent("location.changer.fake.gps.spoof.emulator.REFRESH_NOTIFICATION")
                .setComponent(new ComponentName(app, MyForegroundService.ForegroundServiceReceiver.class)));
        idle();
        assertEquals("Eiffel Tower", shadowOf(notificationManager).getNotification(12563).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.stop), shadowOf(notificationManager).getNotification(12563).actions[0].title.toString());
    }

    @Test
    public void withDeveloperOptionsOffStartShowsTheDeveloperDialogWhoseActionOpensTheDeviceInfo() {
        ResolveInfo deviceInfo = new ResolveInfo();
        deviceInfo.activityInfo = new ActivityInfo();
        deviceInfo.activityInfo.packageName = "com.android.settings";
        deviceInfo.activityInfo.name = "DeviceInfoSettings";
        // Makes the device-info settings intent resolve, so the screen can start it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS), deviceInfo);
        MockLocationActivity activity = open();
        click(activity, R.id.tv_start);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MockDialog && dialog.isShowing());
        // With developer options off, Start shows the MockDialog with type 0 and starts no
        // service.
        assertEquals(0, ((MockDialog) dialog).type);
        assertNull(shadowOf(app).getNextStartedService());

        dialog.findViewById(R.id.tv_confirm).performClick();
        idle();
        // the settings page is opened for result 777 (the developer-options guide follows it)
        String settings = null;
        // Reads every start-for-result in order, until the queue is empty. It keeps the action of
        // the start with request code 777 and ignores the others; if 777 appears more than once,
        // the last one wins.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (started.requestCode == 777) {
                settings = started.intent.getAction();
            }
        }
        assertEquals(Settings.ACTION_DEVICE_INFO_SETTINGS, settings);
    }

    @Test
    public void theFavouriteToggleAddsAndRemovesThePoint() {
        MockLocationActivity activity = open();
        activity.googleMap.longClick(new LatLng(51.5007, -0.1246));
        idle();
        click(activity, R.id.iv_save);
        // The save button opens an AddFavoriteDialog fragment; confirming it saves the point.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AddFavoriteDialog");
        dialog.requireView().findViewById(R.id.tv_confirm).performClick();
        idle();
        assertEquals(1, favouritesAt(51.5007, -0.1246));

        // A second tap on the saved point removes it directly, with no dialog.
        click(activity, R.id.iv_save);
        assertEquals(0, favouritesAt(51.5007, -0.1246));
    }

    @Test
    public void aFavouriteLookupCancelledByALongPressRaisesNoErrorAndASavedPointOpensAsAFavourite() {
        // IO work once handed over runs to its end, as on an IO thread, even when its subscriber has left
        List<Runnable> io = new ArrayList<>();
        // Replaces the IO scheduler for this test only; the plugins are reset in `tearDown`.
        RxJavaPlugins.setIoSchedulerHandler(s -> new Scheduler() {
            @Override
            public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
                // Direct IO work is queued instead of being run, and the returned Disposable does
                // nothing. Disposing a subscription therefore cannot drop the queued work, which
                // `runIo` runs to its end. Worker-based scheduling still runs in place.
                io.add(run);
                return Disposables.empty();
            }

            @Override
            public Worker createWorker() {
                return Schedulers.trampoline().createWorker();
            }
        });
        List<Throwable> errors = new ArrayList<>();
        // Errors that RxJava cannot deliver are collected here instead of being thrown, so the
        // test can assert that none arose.
        RxJavaPlugins.setErrorHandler(errors::add);
        MockLocationActivity activity = open();
        // The long press cancels the favourite lookup started on opening; running the queued work
        // afterwards must raise no error and leave the point unfavourited.
        activity.googleMap.longClick(new LatLng(48.8584, 2.2945));
        runIo(io);
        assertEquals(new ArrayList<>(), errors);
        assertFalse(activity.favorited);

        // A favourite is saved, and the screen is then opened on that same point, which must show
        // as favourited once the queued lookup runs.
        new MockDelegate(app, 0).saveLocation(new LocationBean(41.8902, 12.4922, "Colosseum"), result -> { });
        runIo(io);
        MockLocationActivity onFavourite = open(new Intent(app, MockLocationActivity.class).putExtra("data", new LocationBean(41.8902, 12.4922, "Colosseum")));
        runIo(io);
        assertTrue(onFavourite.favorited);
    }

    private void runIo(List<Runnable> io) {
        // Runs the queued work in order and idles after each item; work queued during a run is
        // picked up before the loop ends.
        while (!io.isEmpty()) {
            io.remove(0).run();
            idle();
        }
    }

    private int favouritesAt(double lat, double lng) {
        // Counts favourites with exactly these coordinates straight from `fake.db`. The text
        // arguments are compared as numbers against the coordinate columns. Try-with-resources
        // closes the cursor and the database.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("fake.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("select count(*) from favorites where latitude = ? and longitude = ?",
                     new String[]{String.valueOf(lat), String.valueOf(lng)})) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void theMapStyleChoiceSetsTheMapType() {
        MockLocationActivity activity = open();
        click(activity, R.id.iv_map_style);
        RecyclerView styles = ShadowDialog.getLatestDialog().findViewById(R.id.rv_style);
        // Measure specs of 0 are UNSPECIFIED; laying the list out creates its rows, and the third
        // row (index 2) is the satellite style.
        styles.measure(0, 0);
        styles.layout(0, 0, 1000, 1000);
        styles.getChildAt(2).performClick();
        idle();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, activity.googleMap.getMapType());
    }

    @Test
    public void myLocationMovesTheMarkerToTheDevicesPoint() {
        MockLocationActivity activity = open();
        // After a tap on My Location, the next device position moves the marker and the shown
        // coordinates.
        click(activity, R.id.iv_my_location);
        Location device = new Location(LocationManager.GPS_PROVIDER);
        device.setLatitude(52.5163);
        device.setLongitude(13.3777);
        shadowOf(locationManager).simulateLocation(device);
        idle();
        assertEquals(new LatLng(52.5163, 13.3777), activity.currentMarker.getPosition());
        assertEquals("(52.516300,13.377700)", text(activity, R.id.tv_lat_lng));
    }

    @Test
    public void theBatteryBannerAsksForTheExemptionAndHidesOnceGranted() {
        // the device's settings app answers the exemption request
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "RequestIgnoreBatteryOptimizations";
        Intent request = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + app.getPackageName()));
        // Makes the exemption request resolve to the settings app, so the banner's tap can start
        // it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(request, settings);
        allowMocking();
        ActivityController<MockLocationActivity> screen = Robolectric.buildActivity(MockLocationActivity.class).setup();
        idle();
        MockLocationActivity activity = screen.get();
        startAt(activity, service(), 48.8584, 2.2945);
        // While mocking without the battery exemption, the banner shows; tapping it asks for the
        // exemption for this package.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_grant_battery).getVisibility());

        click(activity, R.id.cl_grant_battery);
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, asked.getAction());
        assertEquals("package:" + app.getPackageName(), asked.getDataString());

        // Once the exemption is granted, a pause and resume hides the banner.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        screen.pause().resume();
        assertEquals(View.GONE, activity.findViewById(R.id.cl_grant_battery).getVisibility());
    }

    @Test
    public void backGoesToTheMainScreen() {
        MockLocationActivity activity = open();
        // Back with no origin extra starts the main screen and finishes this one.
        activity.onBackPressed();
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openWithoutAPointShowsTheDeviceLocationTheSavedPlacesAndTheLastMockedPoint() {
        // A favourite is written straight into `fake.db`, and a history entry through Room, before
        // the screen opens.
        SQLiteDatabase db = new LocationDbHelper(app, "fake.db", null, 2).getWritableDatabase();
        ContentValues favourite = new ContentValues();
        favourite.put("latitude", 41.8902);
        favourite.put("longitude", 12.4922);
        favourite.put("address", "Colosseum");
        db.insert("favorites", null, favourite);
        db.close();
        MockDatabase.getInstance(app).locationDao().saveLocation(new HistoryEntry(35.6586, 139.7454, "Tokyo Tower"));
        Location device = new Location(LocationManager.GPS_PROVIDER);
        device.setLatitude(52.5163);
        device.setLongitude(13.3777);
        device.setTime(System.currentTimeMillis());
        // The device position is set as the last known GPS location, so the screen shows it on
        // opening.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, device);

        MockLocationActivity activity = open();
        assertEquals("(52.516300,13.377700)", text(activity, R.id.tv_lat_lng));
        assertEquals(new LatLng(52.5163, 13.3777), activity.currentMarker.getPosition());
        // The first saved marker is the favourite.
        assertEquals(new LatLng(41.8902, 12.4922), activity.markers.get(0).getPosition());

        // the last mocked point is offered; a tap picks it
        click(activity, R.id.cl_last_mock);
        // Tapping the last mocked entry picks Tokyo Tower's point and address.
        assertEquals("(35.658600,139.745400)", text(activity, R.id.tv_lat_lng));
        assertEquals("Tokyo Tower", text(activity, R.id.tv_address));
    }

    @Test
    public void backReturnsToFavouritesOrHistoryWhenItCameFromThereAndToANewMainTaskAfterAStart() {
        // Opened from favourites or history, back only finishes the screen and starts nothing.
        MockLocationActivity fromFavourites = open(new Intent(app, MockLocationActivity.class)
                .putExtra("data", new LocationBean(41.8902, 12.4922, "Colosseum")).putExtra("from favorite or history", true));
        fromFavourites.onBackPressed();
        assertTrue(fromFavourites.isFinishing());
        assertNull(shadowOf(fromFavourites).getNextStartedActivity());

        allowMocking();
        MockLocationActivity activity = open();
        startAt(activity, service(), 48.8584, 2.2945);
        // After a start, back opens the main screen with exactly the new-task and clear-task flags
        // and no others.
        activity.onBackPressed();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
    }
}
