/*
 * Drives the guide screens, the map screen's rating dialog and the map-style chooser under
 * Robolectric. Each click is followed by running the main looper, so posted work and started
 * activities can be checked straight after it. The `click` and `next` helpers perform that
 * click-then-idle step and read which activity was started next. `joystickWithDeveloperDialog`,
 * `mapScreen` and `ratingOnTheMapScreen` build the starting states that several tests branch from.
 * The map-style test routes RxJava's IO scheduler to one executor thread that it drains, and
 * resets the plugins in a `finally` block so later tests get the default schedulers.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieTask;

import java.time.Duration;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import dialog.listener.MockDialog;
import dialog.listener.PermissionDialog;
import dialogs.RatingDialog;
import app.ads.provider.AdMobProvider;

import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.R;

/** The guide screens, the rating dialog and the map-style chooser, driven as a user would. */
@RunWith(RobolectricTestRunner.class)
public class GuidesRatingMapStyleTest {

    /**
     * Finds the view in either a Dialog or an Activity, clicks it, then runs every main-looper
     * task that is due, so handlers posted by the click have run before the caller asserts. Any
     * other screen type fails the Activity cast, and an id that is not in the layout gives a null
     * view, so `performClick` throws.
     */
    private static void click(Object screen, int id) {
        // The Dialog test comes first because a Dialog is not an Activity; anything that is not a
        // Dialog is cast to Activity.
        View view = screen instanceof Dialog ? ((Dialog) screen).findViewById(id) : ((android.app.Activity) screen).findViewById(id);
        view.performClick();
        // `idle` runs only tasks that are due now; delayed work needs `idleFor`, which the tests
        // call where a screen waits before acting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the oldest start that has not yet been read from the shadow's queue, so each call
     * consumes one intent. Returns null when nothing is left. The intent must name an explicit
     * component, because the class name is read from it.
     */
    private static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** How to use, as opened after the splash: tabs switch page and button, pictures show, buttons open their screens, back goes on to the main screen. */
    @Test
    public void howToUseTabsPicturesButtonsAndBack() {
        // The `isSplashJump` extra opens the guide as it is opened after the splash; the back step
        // at the end of the test relies on that, expecting MainActivity to be started.
        HowToUseActivity activity = Robolectric.buildActivity(HowToUseActivity.class,
                new Intent().putExtra("isSplashJump", true)).setup().get();
        // Lets posted work run so the location tab's picture is already set when its drawable is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_how_to_location)).getDrawable());

        click(activity, R.id.tv_tab_joystick);
        ImageView joystickPicture = activity.findViewById(R.id.iv_how_to_joystick);
        // The joystick tab must show a RoundedBitmapDrawable; any other drawable type fails this
        // cast and the test.
        Bitmap shown = ((RoundedBitmapDrawable) joystickPicture.getDrawable()).getBitmap();
        // Width and height are compared as one `WxH` string, so a mismatch shows both sizes
        // together. For example, a 300x200 view expects a 300x200 bitmap, proving the picture was
        // scaled to its view.
        assertEquals(joystickPicture.getWidth() + "x" + joystickPicture.getHeight(), shown.getWidth() + "x" + shown.getHeight());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.group_joystick).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.group_location).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_try_joystick).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_try).getVisibility());
        // The joystick tab shows only its own try button, and that button starts the joystick
        // screen; reading it here keeps the queue clear for the next check.
        click(activity, R.id.tv_try_joystick);
        assertEquals(JoystickActivity.class.getName(), next(activity));

        click(activity, R.id.tv_tab_location);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.group_location).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.group_joystick).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_try).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_try_joystick).getVisibility());
        // On the location tab, the guide text opens GuideDialogActivity.
        click(activity, R.id.tv_guide);
        assertEquals(GuideDialogActivity.class.getName(), next(activity));

        // Back from a splash-opened guide must both start the main screen and finish this one.
        click(activity, R.id.iv_back);
        assertEquals(MainActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    /** The joystick screen's start with developer options off: its dialog shows. */
    private static JoystickActivity joystickWithDeveloperDialog() {
        // Permissions granted and GPS enabled let the start pass those checks and reach the
        // developer-options check. Developer options stay as Robolectric leaves them, which is
        // off, so the dialog appears.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        JoystickActivity joystick = Robolectric.buildActivity(JoystickActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        click(joystick, R.id.btn_start);
        // The latest dialog must be a MockDialog that is showing; callers then reach it through
        // `ShadowDialog.getLatestDialog()` or through `joystick.developerDialog`.
        assertTrue(ShadowDialog.getLatestDialog() instanceof MockDialog && ShadowDialog.getLatestDialog().isShowing());
        return joystick;
    }

    /** Help, from the joystick's developer-options dialog: its link opens Help, whose guide button opens the guide, and back closes it. */
    @Test
    public void helpFromTheJoystickDialogOpensTheGuide() {
        JoystickActivity joystick = joystickWithDeveloperDialog();
        // In this dialog the cancel view is the link to Help; clicking it must start HelpActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        Intent help = shadowOf(joystick).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());

        // The Help screen is built from the captured intent itself, so whatever extras the
        // joystick screen put on it reach HelpActivity unchanged.
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        click(activity, R.id.tv_guide);
        assertEquals(GuideDialogActivity.class.getName(), next(activity));
        // Back on Help only finishes it; nothing else is checked as started.
        click(activity, R.id.iv_back);
        assertTrue(activity.isFinishing());
    }

    /** The developer guide over the settings the joystick's dialog opens: it plays, its button fades in, it then loops frames 72-112, and a tap closes it. */
    @Test
    public void developerGuideOverTheSettings() {
        JoystickActivity joystick = joystickWithDeveloperDialog();
        // Confirming the developer dialog first starts the device settings, then, after a delay,
        // the developer guide. Started intents are read in order, so the settings intent is taken
        // first.
        click(joystick.developerDialog, R.id.tv_confirm);
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(joystick).getNextStartedActivity().getAction());
        // Advancing the clock by 100 ms runs the delayed start of the guide; a plain `idle` would
        // leave it queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent guide = shadowOf(joystick).getNextStartedActivity();
        assertEquals(DeveloperGuideDialogActivity.class.getName(), guide.getComponent().getClassName());

        Settings.Global.putFloat(joystick.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f); // animations on, as on a phone
        // Lottie's executor is saved so it can be put back once the guide activity is set up, and
        // other users of Lottie keep their own loading thread.
        Executor lottieExecutor = LottieTask.EXECUTOR;
        LottieTask.EXECUTOR = Runnable::run; // the animation file loads at once, not on Lottie's own thread
        DeveloperGuideDialogActivity activity = Robolectric.buildActivity(DeveloperGuideDialogActivity.class, guide).setup().get();
        // The executor is restored straight after setup, because only the activity's first load
        // needs to run inline.
        LottieTask.EXECUTOR = lottieExecutor;
        shadowOf(Looper.getMainLooper()).idle();
        // After 400 ms of looper time the guide's button has finished fading in, so the view reads
        // as VISIBLE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, activity.binding.view.getVisibility());
        // Robolectric plays an endless animation through one repeat at once
        assertEquals(72, (int) activity.binding.guideLayout.animationView.getMinFrame());
        // A tap on the faded-in view closes the guide activity.
        activity.binding.view.performClick();
        assertTrue(activity.isFinishing());
    }

    /** The map screen; its banner asks for the test ad unit. */
    private static ActivityController<MockLocationActivity> mapScreen() {
        // Test mode is set before the screen is built, so the banner created during setup already
        // asks for the test ad unit.
        AdMobProvider.INSTANCE.remoteConfig().testMode = true;
        // The controller is returned instead of the activity so callers can pause and resume it,
        // or read the activity with `get()`.
        return Robolectric.buildActivity(MockLocationActivity.class).setup();
    }

    /** The map screen, resumed while mocking, offers the rating dialog; the user picks the stars. */
    private static RatingDialog ratingOnTheMapScreen(ActivityController<MockLocationActivity> controller, float stars) {
        MockLocationActivity activity = controller.get();
        // The field is set directly so that the `onResume` run by the next line sees a mocking
        // screen and offers the rating dialog.
        activity.mocking = true;
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        RatingDialog dialog = activity.ratingDialog;
        assertTrue(dialog.isShowing());
        // Setting the rating in code reaches the listener only as a non-user change, so the next
        // line calls the listener itself with `fromUser` true, as a touch would.
        dialog.ratingBar.setRating(stars);
        dialog.ratingBar.getOnRatingBarChangeListener().onRatingChanged(dialog.ratingBar, stars, true);
        // Runs whatever the rating change posted, such as the title change that the five-star test
        // reads.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Rating: five stars show the thanks and, half a second later, open the store and close the dialog. */
    @Test
    public void ratingFiveStarsOpensTheStore() {
        ActivityController<MockLocationActivity> controller = mapScreen();
        RatingDialog dialog = ratingOnTheMapScreen(controller, 5f);
        // The thanks title shows at once; the store waits.
        assertEquals(controller.get().getString(R.string.thank_you), dialog.titleView.getText().toString());
        // Half a second of looper time runs the delayed step that opens the store and dismisses
        // the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent store = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link must end with `id=` and this app's package name.
        assertTrue(store.getData().toString().endsWith("id=" + controller.get().getPackageName()));
        assertTrue(!dialog.isShowing());
    }

    /** Rating: fewer stars, sent, open the feedback questionnaire, close the dialog, and are not asked again. */
    @Test
    public void ratingFewerStarsOpensFeedback() {
        ActivityController<MockLocationActivity> controller = mapScreen();
        RatingDialog dialog = ratingOnTheMapScreen(controller, 3f);
        // Three stars leave the dialog open until the rating is sent.
        assertTrue(dialog.isShowing());
        // Submitting closes the rating dialog and shows the feedback questionnaire, which is a
        // PermissionDialog.
        click(dialog, R.id.tv_rating_submit);
        assertTrue(!dialog.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // A second map screen, resumed as mocking, is asked for the dialog again. `ratingDialog`
        // staying null proves the low rating was remembered and the dialog is not offered again.
        MockLocationActivity again = mapScreen().get();
        again.mocking = true;
        again.showRatingDialog();
        assertEquals(null, again.ratingDialog);
    }

    /** Map style: the dialog lists the four styles with the saved one marked; a pick is applied, saved, and the reopened map screen and the joystick screen use it. */
    @Test
    public void mapStyleChoiceIsAppliedSavedAndReused() {
        ExecutorService io = Executors.newSingleThreadExecutor(); // Room refuses the main thread
        // Every request for RxJava's IO scheduler gets a scheduler backed by the one `io` thread,
        // so `BackgroundWork.drain(io)` can wait for all IO work before each check.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io));
        try {
            MockLocationActivity activity = mapScreen().get();
            // Lets the screen's opening database work finish before the style button is clicked.
            BackgroundWork.drain(io);
            click(activity, R.id.iv_map_style);
            BackgroundWork.drain(io);
            Dialog dialog = ShadowDialog.getLatestDialog();
            RecyclerView list = dialog.findViewById(R.id.rv_style);
            // Nothing lays out the dialog's list here, so it is measured and laid out by hand,
            // creating its child rows. The width is exactly 800 and the height is at most 2000, so
            // all four rows fit.
            list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 800, 2000);
            assertEquals(4, list.getAdapter().getItemCount());
            // With no style saved yet, the first row carries the selection mark.
            assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_select).getVisibility());
            // The third row (index 2) is the satellite style, as the map-type assertion below
            // shows.
            list.getChildAt(2).performClick();
            // Drained twice, so IO work that is queued as a result of the first round has also
            // finished before the map type is read.
            BackgroundWork.drain(io);
            BackgroundWork.drain(io);
            assertEquals(GoogleMap.MAP_TYPE_SATELLITE, activity.googleMap.getMapType());

            // A freshly opened map screen must load the saved style, and so must the joystick
            // screen.
            MockLocationActivity reopened = mapScreen().get();
            BackgroundWork.drain(io);
            assertEquals(GoogleMap.MAP_TYPE_SATELLITE, reopened.googleMap.getMapType());
            JoystickActivity joystick = Robolectric.buildActivity(JoystickActivity.class).setup().get();
            BackgroundWork.drain(io);
            assertEquals(GoogleMap.MAP_TYPE_SATELLITE, joystick.googleMap.getMapType());
        } finally {
            // The `finally` block restores RxJava's plugins and stops the thread even when an
            // assertion fails.
            RxJavaPlugins.reset();
            io.shutdownNow();
        }
    }
}
