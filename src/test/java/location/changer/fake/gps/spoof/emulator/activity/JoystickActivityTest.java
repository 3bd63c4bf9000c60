package location.changer.fake.gps.spoof.emulator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.location.provider.ProviderProperties;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import androidx.room.RoomDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.support.AppUtils;
import dialog.listener.UnlockDialog;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.databinding.ViewFloatBinding;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;
import location.changer.fake.gps.spoof.emulator.view.JoystickView;
import worker.JoystickLocationTask;

/** The joystick screen, its service and the floating control, driven as a user would. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JoystickActivityTest.TestProviders.class)
public class JoystickActivityTest {
    /** The system's mock-location test providers, which Robolectric's location service lacks. */
    @Implements(LocationManager.class)
    public static class TestProviders extends ShadowLocationManager {
        static final Set<String> added = new HashSet<>();

        @Implementation
        protected synchronized void addTestProvider(String provider, boolean network, boolean satellite, boolean cell,
                boolean cost, boolean altitude, boolean speed, boolean bearing, int power, int accuracy) {
            added.add(provider);
        }

        @Implementation
        protected synchronized void setTestProviderEnabled(String provider, boolean enabled) {
            setProviderEnabled(provider, enabled);
        }

        @Implementation
        protected synchronized void setTestProviderLocation(String provider, Location location) {
            if (!added.contains(provider)) {
                throw new IllegalArgumentException("not a test provider: " + provider);
            }
            simulateLocation(location);
        }

        @Implementation
        protected synchronized void removeTestProvider(String provider) {
            added.remove(provider);
        }
    }

    private Application app;
    private LocationManager locationManager;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        // Room refuses queries on the main thread, where the trampolined IO work runs.
        Field allow = RoomDatabase.class.getDeclaredField("allowMainThreadQueries");
        allow.setAccessible(true);
        allow.setBoolean(MockDatabase.getInstance(app), true);
        TestProviders.added.clear();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(10);
        here.setLongitude(20);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(here);
        Settings.Secure.putInt(app.getContentResolver(), "development_settings_enabled", 1);
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() {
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
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(JoystickService.class.getName(), intent.getComponent().getClassName());
        ServiceController<JoystickService> controller = Robolectric.buildService(JoystickService.class, intent).create().startCommand(0, 1);
        CountDownLatch firstTick = new CountDownLatch(1);
        controller.get().timer.schedule(new TimerTask() {
            @Override
            public void run() {
                firstTick.countDown();
            }
        }, 1);
        assertTrue(firstTick.await(10, TimeUnit.SECONDS));
        controller.get().timer.cancel();
        return controller;
    }

    /** One 500 ms tick of the service's timer. */
    private Location tick(JoystickService service) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        new JoystickLocationTask(service).run();
        idle();
        return locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }

    @Test
    public void unlock() throws Exception {
        AppUtils.putIntPref(app, 0, "joystick trial time");
        JoystickActivity a = open();
        a.binding.btnStart.performClick();
        idle();
        System.out.println("DLG " + ShadowDialog.getLatestDialog() + " " + shadowOf(app).getNextStartedService());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idle();
        System.out.println("SVC " + shadowOf(app).getNextStartedService() + " " + AppUtils.getIntPref(app, 3, "joystick trial time"));
    }

    @Test
    public void all() throws Exception {
        JoystickActivity a = open();
        assertNotNull(a.locationMarker);
        assertEquals(10, a.locationMarker.getPosition().latitude, 1e-9);
        System.out.println("COUNT " + a.binding.tvCount.getText());
        a.binding.btnStart.performClick();
        idle();
        ServiceController<JoystickService> sc = startedService();
        JoystickService service = sc.get();
        System.out.println("T0 " + tick(service) + TestProviders.added + shadowOf(locationManager).getClass());
        Location l = new Location("gps"); l.setLatitude(5); l.setAccuracy(1);
        try { locationManager.addTestProvider("gps", false, false, false, false, true, true, true, 1, 1); locationManager.setTestProviderLocation("gps", l);} catch (Exception e) { e.printStackTrace(System.out); }
        System.out.println("D " + TestProviders.added + locationManager.getLastKnownLocation("gps"));
        System.out.println("COUNT2 " + a.binding.tvCount.getText() + " sel " + a.binding.btnStart.isSelected());
        ViewFloatBinding b = JoystickView.bindingOf(JoystickService.joystickView);
        b.firstDirectionButton.performClick();
        double lat1 = tick(service).getLatitude();
        b.firstDirectionButton.performClick();
        double lat2 = tick(service).getLatitude();
        System.out.println("LAT " + lat1 + " " + lat2);
        b.fourthDirectionButton.performClick();
        System.out.println("LNG " + tick(service).getLongitude() + " marker " + a.locationMarker.getPosition());
        // teleport
        a.binding.ivFavorites.performClick();
        Intent fav = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(fav, 30865, new Intent().putExtra("data", new LocationBean(30, 40, "There")));
        idle();
        System.out.println("TELE " + tick(service) + " marker " + a.locationMarker.getPosition());
        a.binding.btnStart.performClick();
        idle();
        System.out.println("STOP " + shadowOf(app).getNextStoppedService());
        sc.destroy();
        idle();
        System.out.println("AFTER " + TestProviders.added + " sel " + a.binding.btnStart.isSelected());
    }
}
