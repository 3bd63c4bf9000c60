/*
 * Robolectric tests that open real screens, click their buttons and judge each ad gate by object
 * identity: if the ad an ad manager holds is a different object afterwards, the old ad was shown
 * and replaced. setUp runs RxJava's IO work inline, allows database work on the main thread,
 * grants location permissions, turns developer options on and allows mock location. tearDown
 * resets the RxJava hooks and TestStore. Only the subscriber test waits on billing coroutines,
 * through await.
 */
package location.changer.fake.gps.spoof.emulator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;


import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import com.android.billingclient.api.BillingClient.TestStore;
import com.android.billingclient.api.Purchase;

import app.billing.Services;
import app.billing.pay.BillingPayClient;
import app.task.ActivityUtils;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.application.TestApplication;

import admobappopen.AdMobAppOpen;
import admobinterstitial.AdMobInterstitial;
import adunits.AdUnits;
import app.support.AppUtils;
import dialog.listener.AdLoadDialog;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import location.changer.fake.gps.spoof.emulator.activity.FavoritesActivity;
import location.changer.fake.gps.spoof.emulator.activity.HistoryActivity;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.MyLocationActivity;
import location.changer.fake.gps.spoof.emulator.dialog.RewardAdDialog;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;

/** The ad gates, banners and app-open ad through the app's ad layer to the ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Trampoline runs IO-scheduled work on the subscribing thread, here the test's main
        // thread, so that work is done by the time the looper is idled.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        // Room refuses queries on the main thread, where the trampolined IO work runs.
        TestApplication.allowMainThreadQueries(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Android requires developer options to be on and the mock-location app op to be allowed
        // before this app may supply mock locations.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        // TestStore keeps its purchases in static state, so it is emptied after each test.
        TestStore.reset();
    }

    private static void idle() {
        // Advances the main looper's clock by two seconds, running queued tasks and any delayed
        // ones due within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private MockLocationActivity pickedPoint() {
        MockLocationActivity m = Robolectric.buildActivity(MockLocationActivity.class).setup().get();
        idle();
        // Long-clicks the map at fixed coordinates so the screen has a picked point before the
        // start button is used.
        m.googleMap.longClick(new LatLng(48.8584, 2.2945));
        idle();
        return m;
    }

    /** Each gated main-screen button shows the "Inter_Main" interstitial, then opens its screen. */
    @Test
    public void interMainGatesEachButton() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Parallel arrays: each button's index matches the screen it should open, so the two
        // arrays must change together.
        int[] buttons = {R.id.bg_favorite, R.id.bg_history, R.id.bg_change_location, R.id.bg_my_location, R.id.bg_joystick};
        Class<?>[] screens = {FavoritesActivity.class, HistoryActivity.class, MockLocationActivity.class, MyLocationActivity.class, JoystickActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // The ad object before the click; a different object after it shows that the held ad
            // was used and a new one loaded.
            Object loaded = AdMobInterstitial.getInstance().ad;
            a.findViewById(buttons[i]).performClick();
            idle();
            assertNotSame("the interstitial was shown (and a new one loaded)", loaded, AdMobInterstitial.getInstance().ad);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // screen its own click opened.
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Depth-first search of the view tree; a leaf that is not an AdView gives false.
     */
    private static boolean holdsAdView(View v) {
        if (v instanceof AdView) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (holdsAdView(((ViewGroup) v).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /** The "Adaptive_MainPage" and "Adaptive_ChangeLocation" banners land in their screens' ad containers. */
    @Test
    public void bannersArePlacedInTheAdContainers() {
        // The banner's unit id is a hidden string (empty): the test gives the one the app would be configured with.
        AdUnits.bannerUnit.setAdUnitId(1, "banner-unit");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ViewGroup container = a.findViewById(R.id.ad_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        // On the main screen the AdView must be the first child of the R.id.ad view inside the
        // container; on the change-location screen an AdView at any depth counts.
        assertTrue(((ViewGroup) container.findViewById(R.id.ad)).getChildAt(0) instanceof AdView);
        assertTrue(holdsAdView(pickedPoint().findViewById(R.id.ad_container)));
    }

    /** An odd start+stop count shows "Inter_FakeB" behind the loading dialog, then starts or stops mocking. */
    @Test
    public void interFakeBOnStartAndStop() {
        // The counters are written straight into preferences so each click lands on the gate under
        // test.
        AppUtils.putIntPref(app, 1, "start counting");
        MockLocationActivity m = pickedPoint();
        Object loaded = AdMobInterstitial.getInstance().ad;
        m.findViewById(R.id.tv_start).performClick();
        // Checked before idling: the loading dialog is already up when the click returns, while
        // the ad is used only once the looper runs.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AdLoadDialog);
        idle();
        assertNotSame(loaded, AdMobInterstitial.getInstance().ad);
        assertTrue(m.mocking);
        // Starting mocking started the foreground service, which this takes from the
        // started-service queue.
        assertEquals(MyForegroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The stop click gets its own counter and is expected to use a second interstitial before
        // mocking ends.
        AppUtils.putIntPref(app, 1, "stop counting");
        loaded = AdMobInterstitial.getInstance().ad;
        m.findViewById(R.id.tv_start).performClick();
        idle();
        assertNotSame(loaded, AdMobInterstitial.getInstance().ad);
        assertFalse(m.mocking);
    }

    /** From the third start the reward dialog's rewarded ad earns the start. */
    @Test
    public void rewardDialogAdStartsMocking() {
        AppUtils.putIntPref(app, 3, "start counting");
        MockLocationActivity m = pickedPoint();
        m.findViewById(R.id.tv_start).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RewardAdDialog);
        // The first click only brings up the reward dialog; tv_confirm plays the rewarded ad,
        // whose reward then starts mocking.
        assertFalse(m.mocking);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idle();
        assertTrue(m.mocking);
        assertEquals(MyForegroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** With no trial starts left, the joystick's unlock dialog shows a rewarded ad and the joystick starts. */
    @Test
    public void joystickUnlockRewardStartsTheJoystick() {
        // Overlay drawing is allowed and a GPS fix at 10, 20 is simulated before the screen is
        // built, so the joystick screen has the permission and a current location.
        ShadowSettings.setCanDrawOverlays(true);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(10);
        here.setLongitude(20);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        AppUtils.putIntPref(app, 0, "joystick trial time");
        JoystickActivity j = Robolectric.buildActivity(JoystickActivity.class).setup().get();
        idle();
        j.binding.btnStart.performClick();
        idle();
        // Nothing is started before the reward: the first click only opens the unlock dialog.
        assertNull(shadowOf(app).getNextStartedService());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idle();
        assertEquals(JoystickService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** Coming back to the foreground shows the app-open ad over the resumed screen. */
    @Test
    public void appOpenAdOnReturnToTheForeground() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // Pausing and stopping sends the app to the background, where an app-open ad is expected
        // to be loaded.
        c.pause().stop();
        idle();
        Object loaded = AdMobAppOpen.INSTANCE.ad;
        assertNotNull(loaded);
        // Restarting and resuming is the return to the foreground; a different ad object
        // afterwards means the held one was shown and replaced.
        c.restart().start().resume();
        idle();
        assertNotSame(loaded, AdMobAppOpen.INSTANCE.ad);
    }

    /** Runs the main thread's work until the billing coroutines, on background threads, have answered (at most 30 s). */
    private static void await(BooleanSupplier done) {
        // The deadline is 30 s in nanoseconds; each pass drains the main looper, then sleeps 1 ms
        // so the background threads can make progress.
        long deadline = System.nanoTime() + 30_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(1_000_000L);
        }
        // Checked again after the loop so that a timeout fails the test rather than passing
        // silently.
        assertTrue(done.getAsBoolean());
    }

    /** A subscriber (restored from the store) gets no banner and no interstitial: each gated job goes on at once. */
    @Test
    public void subscriberGetsNoAdsAndJobsGoOn() {
        BillingPayClient client = Services.instance.billingDelegate;
        // Waits until the billing client's event flow has a collector and holds no event, and its
        // mutex is free, so the client is idle before the store is touched.
        await(() -> (Integer) client.eventFlow.getSubscriptionCount().getValue() > 0 && client.eventFlow.getValue() == null
                && !client.mutex.isLocked());
        // Added before the restore click so the store returns this acknowledged premium_yearly_t1
        // purchase when asked.
        TestStore.purchases.add(new Purchase("{\"orderId\":\"GPA.2\",\"productId\":\"premium_yearly_t1\","
                + "\"purchaseToken\":\"token2\",\"purchaseState\":0,\"acknowledged\":true}", "signature"));
        SubscriptionActivity page = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        page.binding.tvRestore.performClick();
        // The subscription state is set by background coroutines, so the test waits for it rather
        // than just idling.
        await(() -> ActivityUtils.isSubscribed(page));

        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(View.GONE, a.findViewById(R.id.ad_container).getVisibility());
        Object loaded = AdMobInterstitial.getInstance().ad;
        a.findViewById(R.id.bg_favorite).performClick();
        // Asserted without idling: the screen opens at once and the held interstitial is left
        // untouched.
        assertEquals(FavoritesActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertSame(loaded, AdMobInterstitial.getInstance().ad);

        AppUtils.putIntPref(app, 1, "start counting");
        MockLocationActivity m = pickedPoint();
        m.findViewById(R.id.tv_start).performClick();
        idle();
        // The start goes through with counter 1, the value that gated the unsubscribed start, and
        // still leaves the same interstitial object.
        assertTrue(m.mocking);
        assertSame(loaded, AdMobInterstitial.getInstance().ad);
    }
}
