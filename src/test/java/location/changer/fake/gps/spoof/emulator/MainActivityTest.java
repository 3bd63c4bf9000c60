/*
 * Drives MainActivity under Robolectric through clicks, back presses and EventBus posts. Each test
 * then checks the views shown, the dialogs and toasts raised, and the intents started. Every test
 * starts from setUp, which routes RxJava's io scheduler to trampoline and builds a fresh, fully
 * set-up activity; tearDown restores the default schedulers. The helper tap clicks a view, lets
 * the main looper run for one simulated second, and returns the next started intent, or null if
 * nothing was started. Drawer tests also step the drawer with settle, because no frames are ever
 * drawn.
 */
package location.changer.fake.gps.spoof.emulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.support.AppUtils;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import location.changer.fake.gps.spoof.emulator.activity.FavoritesActivity;
import location.changer.fake.gps.spoof.emulator.activity.HistoryActivity;
import location.changer.fake.gps.spoof.emulator.activity.HowToUseActivity;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.MyLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;

/** The main screen's jobs, driven as a user would. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Reassigned by a test that needs a relaunch, so tap always acts on the newest instance.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // background work runs inline, so a tap's result is there when the test looks
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // setup() runs create, start, resume and makes the activity visible, so views exist and
        // listeners are bound before any tap.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs anything the activity posted during setup before the tests make their assertions.
        idle();
    }

    @After
    public void tearDown() {
        // Undoes the scheduler override; without it the trampoline handler would carry over into
        // later tests in the same process.
        RxJavaPlugins.reset();
    }

    /**
     * Advances the paused main looper's clock by one second and runs every task due within it,
     * including delayed ones.
     */
    private static void idle() {
        // long enough for the drawer's animation to settle
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** Nothing draws here, so the drawer's slide is stepped frame by frame as drawing would. */
    private static void settle(DrawerLayout drawer) {
        // Sixty frames of 16 ms come to about one second of simulated animation.
        for (int frame = 0; frame < 60; frame++) {
            // computeScroll advances the drawer's drag helper one step; without these calls the
            // slide never finishes and the drawer never counts as open or closed.
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
    }

    private Intent tap(int id) {
        // performClick invokes the click listener synchronously on the test thread.
        activity.findViewById(id).performClick();
        idle();
        // Consumes the intent, so a second tap sees only what that tap started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void freeLookThenVipLookOnRefreshEvent() {
        // The starting state is the free user's: the plain card shows and the VIP card is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.group_card).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.group_card_vip).getVisibility());
        // Posted on the default EventBus as a one-entry map. After the looper idles, the ad
        // container must be hidden.
        EventBus.getDefault().post(Collections.singletonMap("refreshVIP", "refresh"));
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.ad_container).getVisibility());
    }

    @Test
    public void menuOpensDrawerAndBackClosesItThenTwoBacksExit() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The returned intent is ignored here; only the drawer's state is checked.
        tap(R.id.iv_menu);
        // Without stepping, isDrawerOpen stays false because the slide never completes.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The first back press closes the open drawer instead of leaving the screen.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer shut, the next back press only shows the exit toast and keeps the
        // activity alive.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // No looper time passes between the two presses, so this one falls inside the exit window
        // and finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareOpensChooserWithStoreLink() {
        Intent chooser = tap(R.id.tv_share);
        // Sharing goes through a chooser, and the real ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text must contain a store details link for this package, that is
        // "details?id=" followed by the package name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + activity.getPackageName()));
    }

    @Test
    public void privacyPolicyShowsDialogThatBackDoesNotClose() {
        tap(R.id.tv_privacy_policy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The back press goes to the dialog itself, and the dialog must stay showing, so it is not
        // cancelable by back.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void feedbackShowsItsDialog() {
        tap(R.id.iv_feedback);
        // If no dialog had been shown, getLatestDialog would be null and the test would fail with
        // a NullPointerException rather than an assertion.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void moreAppsWithoutStoreShowsToast() {
        // no app here handles market links: starting one fails as it does on a device without a store
        shadowOf(activity.getApplication()).checkActivities(true);
        // The app must catch the resulting ActivityNotFoundException and show its toast instead of
        // crashing.
        tap(R.id.tv_more_our_apps);
        assertEquals(activity.getString(R.string.sdk_play_uninstalled), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void developerOptionsOffOpensSettings() {
        // Developer options read as off in this environment, so the entry opens the general
        // settings screen.
        Intent intent = tap(R.id.tv_developer_options);
        assertEquals(Settings.ACTION_SETTINGS, intent.getAction());
    }

    @Test
    public void helpOpensGuide() {
        assertEquals(HowToUseActivity.class.getName(), tap(R.id.iv_question).getComponent().getClassName());
    }

    /**
     * Each entry tags its intent with its own source under the extra "from where". The paywall
     * target is checked once; the other two entries are checked only by their tag.
     */
    @Test
    public void subscriptionEntriesOpenPaywallWithTheirSource() {
        Intent intent = tap(R.id.iv_card);
        assertEquals(SubscriptionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("FROM_REMOVE_ADS", intent.getStringExtra("from where"));
        // Each tap consumes the intent it started, so the three checks cannot see one another's
        // intents.
        assertEquals("FROM_DRAWER", tap(R.id.tv_subscription).getStringExtra("from where"));
        assertEquals("FROM_MAIN_BOTTOM", tap(R.id.lottie_vip).getStringExtra("from where"));
    }

    @Test
    public void closingVipPromoHidesAndRemembersIt() {
        // after a first mock run a free user sees the promo with its close icon
        AppUtils.putIntPref(activity, 1, "start counting");
        // The count must be stored before an activity is built, so a fresh instance is created
        // here; the one from setUp was built with the old value.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // With the count at 1 and no subscription, both the promo animation and its close icon
        // show.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lottie_vip).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_close_vip).getVisibility());
        tap(R.id.iv_close_vip);
        assertEquals(View.GONE, activity.findViewById(R.id.lottie_vip).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_close_vip).getVisibility());
        // The choice is stored under "close main vip" in the preferences file named after the
        // package, so it outlives this activity instance.
        assertTrue(activity.getSharedPreferences(activity.getPackageName(), 0).getBoolean("close main vip", false));
    }

    @Test
    public void launchFromNotificationOpensPaywall() {
        Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class);
        start.putExtra("from notification", true);
        // The paywall is started during setup itself, so no tap or idle is needed before the
        // started intent is read.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, start).setup();
        Intent intent = shadowOf(c.get()).getNextStartedActivity();
        assertEquals("FROM_NOTIFICATION", intent.getStringExtra("from where"));
    }

    /**
     * The one-second idle in tap must cover whatever the app runs before it navigates. Otherwise
     * the started intent would be null and getComponent would throw.
     */
    @Test
    public void gatedJobsOpenTheirScreensAfterTheInterstitial() {
        assertEquals(MockLocationActivity.class.getName(), tap(R.id.bg_change_location).getComponent().getClassName());
        assertEquals(FavoritesActivity.class.getName(), tap(R.id.bg_favorite).getComponent().getClassName());
        assertEquals(HistoryActivity.class.getName(), tap(R.id.bg_history).getComponent().getClassName());
        assertEquals(MyLocationActivity.class.getName(), tap(R.id.bg_my_location).getComponent().getClassName());
    }
}
