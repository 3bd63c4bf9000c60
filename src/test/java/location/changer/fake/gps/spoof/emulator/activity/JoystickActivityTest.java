/*
 * Drives the joystick screen, its foreground service and the floating control as a user would.
 * `setUp` gives every test a device that passes all start checks: location permission, a GPS
 * position at (10, 20), developer options on, mock location allowed and overlay drawing allowed. A
 * test undoes one of these only to reach a given prompt. After a click on Start, the test builds
 * the service from the intent the page started, lets the service's timer tick once and cancels it,
 * and from then on moves time itself with `tick`, which runs JoystickLocationTask by hand and
 * reads back the mocked GPS location. ShadowTestProviders records the test providers, so tests can
 * check that they are added and removed.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import com.google.android.gms.maps.model.LatLng;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import app.update.PromoDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.location.provider.ProviderProperties;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.mock.core.MockDelegate;
import app.support.AppUtils;
import dialog.listener.UnlockDialog;
import floatwindow.FloatLifecycle;
import io.reactivex.plugins.RxJavaPlugins;
import joystick.ViewState;
import io.reactivex.schedulers.Schedulers;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.application.TestApplication;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.databinding.ViewFloatBinding;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;
import location.changer.fake.gps.spoof.emulator.view.JoystickView;
import worker.JoystickLocationTask;

/** The joystick screen, its service and the floating control, driven as a user would. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTestProviders.class)
public class JoystickActivityTest {
    /**
     * Set in `setUp` for each test; helpers use it for shadows, preferences and started services.
     */
    private Application app;
    private LocationManager locationManager;

    @Before
    public void setUp() throws Exception {
        // The trampoline scheduler runs IO work in place on the calling thread, which here is the
        // main thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        // Room refuses queries on the main thread, where the trampolined IO work runs.
        TestApplication.allowMainThreadQueries(app);
        // The shadow's provider list is static, so it is cleared here, ensuring provider counts
        // start from zero in each test.
        ShadowTestProviders.testProviders.clear();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The device's own position: the page opens at (10, 20), and the first mocked tick reports
        // it until the user moves.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(10);
        here.setLongitude(20);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(here);
        // With developer options on, the start check passes;
        // `eachFailedStartCheckShowsItsPromptAndStartsNothing` switches this off to reach the
        // developer dialog.
        Settings.Secure.putInt(app.getContentResolver(), "development_settings_enabled", 1);
        // Allows this app's UID to supply mock locations, so the mock-location check passes.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Allows the floating control to be added over other apps.
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() {
        // Drops the trampoline handler so the next test starts with RxJava's defaults.
        RxJavaPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JoystickActivity open() {
        JoystickActivity activity = Robolectric.buildActivity(JoystickActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Runs the service that the page started; its timer's first tick is let through, the later ones are the test's. */
    private ServiceController<JoystickService> startedService() throws InterruptedException {
        // The page must have asked for JoystickService; the test then creates the service itself,
        // because Robolectric only records the start request.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(JoystickService.class.getName(), intent.getComponent().getClassName());
        // Creates the service and delivers its start command with flags 0 and start id 1.
        ServiceController<JoystickService> controller = Robolectric.buildService(JoystickService.class, intent).create().startCommand(0, 1);
        CountDownLatch firstTick = new CountDownLatch(1);
        Timer timer = controller.get().timer;
        // Timer runs its tasks one after another on a single thread in due order, so the service's
        // first tick runs before this task, which is due after 1 ms. This task then cancels the
        // timer, so no later tick runs on the timer thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                firstTick.countDown();
            }
        }, 1);
        // Fails the test if the timer thread has not reached this task within 10 seconds.
        assertTrue(firstTick.await(10, TimeUnit.SECONDS));
        return controller;
    }

    /** One 500 ms tick of the service's timer. */
    private Location tick(JoystickService service) {
        // Advances the main looper by one period, so anything the service posts on that schedule
        // runs. Then the service's task runs once on the test thread, and its main-thread
        // follow-up runs too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        new JoystickLocationTask(service).run();
        idle();
        // The result is the mock location the task pushed to the GPS provider.
        return locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }

    private void click(View view) {
        view.performClick();
        idle();
    }

    /** Starts from the page with its checks passed, and runs the service it asks for. */
    private ServiceController<JoystickService> start(JoystickActivity activity) throws InterruptedException {
        // With the checks that `setUp` arranged, this click starts the service; `startedService`
        // fails if it did not.
        click(activity.binding.btnStart);
        return startedService();
    }

    @Test
    public void opensAtTheDevicePositionWithFavouritesAndTheFreeStartsLeft() {
        // A favourite at (11, 21) is saved before the page opens, so the page's marker list holds
        // exactly that one point.
        new MockDelegate(app, 0).saveLocation(new LocationBean(11, 21, "Fav"), result -> { });
        JoystickActivity activity = open();
        assertEquals(new LatLng(10, 20), activity.locationMarker.getPosition());
        assertEquals(15f, activity.googleMap.getCameraPosition().zoom, 0f);
        assertEquals(1, activity.savedMarkers.size());
        assertEquals(new LatLng(11, 21), activity.savedMarkers.get(0).getPosition());
        // No trial-time preference is saved yet, so the page shows three free starts and hides the
        // count indicator.
        assertEquals(app.getString(R.string.free_uses_left, 3), activity.binding.tvCount.getText().toString());
        assertEquals(View.GONE, activity.binding.countIndicator.getVisibility());
        // The style button shows a PromoDialog here instead of the style chooser.
        click(activity.binding.ivStyle);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PromoDialog);
    }

    @Test
    public void startMocksThePointOverOtherAppsAndSpendsAFreeStart() throws Exception {
        JoystickActivity activity = open();
        ServiceController<JoystickService> service = start(activity);
        // No direction has been chosen, so the first tick reports the device's own point, (10,
        // 20).
        Location reported = tick(service.get());
        assertEquals(10, reported.getLatitude(), 0);
        assertEquals(20, reported.getLongitude(), 0);
        assertTrue(activity.binding.btnStart.isSelected());
        // One start has been spent: the count falls from 3 to 2 and the indicator appears.
        assertEquals(app.getString(R.string.free_uses_left, 2), activity.binding.tvCount.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.countIndicator.getVisibility());
        // The service's notification is looked up under the id it posts with.
        assertNotNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(57775));
        // A window token shows the floating control is attached to a window.
        assertNotNull(JoystickService.joystickView.getWindowToken());
        service.destroy();
    }

    @Test
    public void controlWalksThePointByTheChosenSpeedAndCollapsesAndExpands() throws Exception {
        JoystickActivity activity = open();
        ServiceController<JoystickService> service = start(activity);
        ViewFloatBinding control = JoystickView.bindingOf(JoystickService.joystickView);
        // The first direction button moves north. `step` is the latitude gained in one tick, and
        // it must be positive.
        control.firstDirectionButton.performClick();
        double step = tick(service.get()).getLatitude() - 10;
        assertTrue(step > 0);
        control.firstDirectionButton.performClick();
        // A second press keeps the course, so the next tick adds the same step. For example, if
        // `step` is 0.0001, the latitude reaches 10.0002.
        assertEquals(10 + 2 * step, tick(service.get()).getLatitude(), 1e-9);
        control.fourthDirectionButton.performClick();
        // The fourth button turns west: longitude falls below 20 while latitude stays at 10 +
        // 2·step. The page's marker also shows that latitude, so it follows the mocked point.
        assertTrue(tick(service.get()).getLongitude() < 20);
        assertEquals(10 + 2 * step, activity.locationMarker.getPosition().latitude, 1e-9);

        // The speed button is driven by raw down and up events, as a tap would deliver them.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0);
        control.speedButton.dispatchTouchEvent(down);
        control.speedButton.dispatchTouchEvent(up);
        // The speed dialog's view is a SeekBar; progress 20 is set on it and confirmed with the
        // positive button.
        AlertDialog speedDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((SeekBar) shadowOf(speedDialog).getView()).setProgress(20);
        click(speedDialog.getButton(AlertDialog.BUTTON_POSITIVE));
        control.thirdDirectionButton.performClick();
        // One southward tick at the new speed brings the latitude from 10 + 2·step back to exactly
        // 10, so this speed moves twice the first step per tick.
        assertEquals(10, tick(service.get()).getLatitude(), 1e-9);

        // Close collapses the control; a tap on the collapsed view expands it, and its expanded
        // layout is visible again.
        click(control.closeButton);
        assertEquals(ViewState.COLLAPSED, JoystickService.joystickView.getState());
        JoystickService.joystickView.dispatchTouchEvent(down);
        JoystickService.joystickView.dispatchTouchEvent(up);
        assertEquals(ViewState.EXPANDED, JoystickService.joystickView.getState());
        assertEquals(View.VISIBLE, control.expandedLayout.getVisibility());
        service.destroy();
    }

    @Test
    public void aDragOnThePadWalksThePointTheWayTheFingerGoes() throws Exception {
        ServiceController<JoystickService> service = start(open());
        // One tick at the device point first, so that each drag's effect shows in the next tick.
        tick(service.get());
        View pad = JoystickView.bindingOf(JoystickService.joystickView).joystick;
        // The pad's centre, in the control's coordinates.
        float x = pad.getLeft() + pad.getWidth() / 2f, y = pad.getTop() + pad.getHeight() / 2f;
        // Dragging from the centre to the pad's left edge at the same height walks west with
        // latitude unchanged. Dragging up to the top edge walks north, because screen y grows
        // downward.
        dragFromTo(x, y, pad.getLeft(), y);
        Location west = tick(service.get());
        assertTrue(west.getLongitude() < 20);
        assertEquals(10, west.getLatitude(), 1e-9);
        dragFromTo(x, y, x, pad.getTop());
        assertTrue(tick(service.get()).getLatitude() > 10);
        service.destroy();
    }

    /** A finger's drag on the floating control, in the control's own coordinates as the window hands them to it. */
    private static void dragFromTo(float fromX, float fromY, float toX, float toY) {
        // `obtain` takes down time, event time, action, x, y and meta state; times are zero
        // because only the order of events matters here.
        JoystickService.joystickView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        JoystickService.joystickView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, toY, 0));
        JoystickService.joystickView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void teleportFromFavouritesMovesTheMockedPointThere() throws Exception {
        JoystickActivity activity = open();
        ServiceController<JoystickService> service = start(activity);
        // The favourites button opens a screen for a result, under request code 4935.
        click(activity.binding.ivFavorites);
        ShadowActivity.IntentForResult favourites = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(4935, favourites.requestCode);
        // The result is fed back with the code the page accepts as a pick, and a LocationBean in
        // the `data` extra.
        shadowOf(activity).receiveResult(favourites.intent, 30865, new Intent().putExtra("data", new LocationBean(30, 40, "There")));
        // The next tick reports the picked point, and the page's marker has moved there too.
        Location reported = tick(service.get());
        assertEquals(30, reported.getLatitude(), 0);
        assertEquals(40, reported.getLongitude(), 0);
        assertEquals(new LatLng(30, 40), activity.locationMarker.getPosition());
        service.destroy();
    }

    @Test
    public void stopEndsTheServiceAndRemovesTheMockLocation() throws Exception {
        JoystickActivity activity = open();
        ServiceController<JoystickService> service = start(activity);
        tick(service.get());
        // A running mock has registered two test providers.
        assertEquals(2, ShadowTestProviders.testProviders.size());
        // A second click on Start stops the service. The controller is then destroyed, which runs
        // the service's `onDestroy`, after which no test provider, selected button or control
        // window remains.
        click(activity.binding.btnStart);
        assertEquals(JoystickService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertTrue(ShadowTestProviders.testProviders.isEmpty());
        assertFalse(activity.binding.btnStart.isSelected());
        assertNull(JoystickService.joystickView.getWindowToken());
    }

    @Test
    public void aSecondStartReplacesTheDeleteStripAndStopLeavesNoWindowWatcher() throws Exception {
        ServiceController<JoystickService> service = start(open());
        // The delete strip added by the first start is kept, so its removal can be checked.
        View firstStrip = service.get().deleteBinding.rootView;
        // A second start command, with start id 2, reaches the same service. Its timer is
        // cancelled again so no tick runs on the timer thread.
        service.startCommand(0, 2);
        service.get().timer.cancel();
        assertNull(firstStrip.getWindowToken());
        assertNotNull(service.get().deleteBinding.rootView.getWindowToken());
        // After two starts only one FloatLifecycle receiver is registered, and destroying the
        // service leaves none.
        assertEquals(1, shadowOf(app).getRegisteredReceivers().stream().filter(r -> r.getBroadcastReceiver() instanceof FloatLifecycle).count());
        service.destroy();
        assertEquals(0, shadowOf(app).getRegisteredReceivers().stream().filter(r -> r.getBroadcastReceiver() instanceof FloatLifecycle).count());
    }

    @Test
    public void droppingTheControlOnTheDeleteStripStopsTheServiceAndRemovesTheMockLocation() throws Exception {
        ServiceController<JoystickService> service = start(open());
        tick(service.get());
        View handle = JoystickView.bindingOf(JoystickService.joystickView).dragHandle;
        float x = handle.getLeft() + handle.getWidth() / 2f, y = handle.getTop() + handle.getHeight() / 2f;
        // The finger is moved to the display's height in pixels, which is the bottom edge.
        float bottom = app.getResources().getDisplayMetrics().heightPixels;
        JoystickService.joystickView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        JoystickService.joystickView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, bottom, 0));
        // While the handle is dragged to the bottom, the delete strip is visible.
        assertEquals(View.VISIBLE, service.get().deleteBinding.rootView.getVisibility());
        // Releasing over the strip makes the service stop itself; once destroyed, it has removed
        // its test providers.
        JoystickService.joystickView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, bottom, 0));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        assertTrue(ShadowTestProviders.testProviders.isEmpty());
    }

    @Test
    public void withNoFreeStartsLeftTheUnlockDialogOffersSubscriptionOrARewardedStart() {
        // The trial-time preference is set to 0, so no free start is left. The getter's default of
        // 3 matches the three free starts shown when nothing is saved.
        AppUtils.putIntPref(app, 0, "joystick trial time");
        JoystickActivity activity = open();
        click(activity.binding.btnStart);
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(unlock instanceof UnlockDialog);
        // While the unlock dialog shows, no service has been started.
        assertNull(shadowOf(app).getNextStartedService());
        // The cancel view leads to the subscription screen, tagged with where it came from.
        click(unlock.findViewById(R.id.tv_cancel));
        Intent subscription = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), subscription.getComponent().getClassName());
        assertEquals("FROM_JOYSTICK_UNLOCK", subscription.getStringExtra("from where"));

        // Confirming the unlock dialog on a second try is the rewarded start: the service starts.
        // The preference still reads 0, not the default 3, so it stays saved and unspent.
        click(activity.binding.btnStart);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals(JoystickService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(0, AppUtils.getIntPref(app, 3, "joystick trial time"));
    }

    @Test
    public void eachFailedStartCheckShowsItsPromptAndStartsNothing() {
        // The start checks are met one by one, in order: location on, developer options on, mock
        // location allowed, and then drawing over other apps. Each step restores the setting that
        // failed before it, so the next check is reached.
        JoystickActivity activity = open();
        // With both GPS and network providers off, the page only shows a toast.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        click(activity.binding.btnStart);
        assertEquals(app.getString(R.string.please_turn_on_gps_or_location_information), ShadowToast.getTextOfLatestToast());

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Settings.Secure.putInt(app.getContentResolver(), "development_settings_enabled", 0);
        click(activity.binding.btnStart);
        assertTrue(activity.developerDialog.isShowing());

        Settings.Secure.putInt(app.getContentResolver(), "development_settings_enabled", 1);
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Mock location is refused for this app, so the mock-location dialog shows.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        click(activity.binding.btnStart);
        assertTrue(activity.mockLocationDialog.isShowing());

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Overlay drawing is refused both as an app op and in the overlay setting, so the overlay
        // check fails whichever of the two it reads.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        ShadowSettings.setCanDrawOverlays(false);
        click(activity.binding.btnStart);
        assertTrue(activity.floatPermissionDialog.isShowing());
        // No failed check started the service or spent a free start; the count still reads 3.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(3, AppUtils.getIntPref(app, 3, "joystick trial time"));
    }
}
