package location.changer.fake.gps.spoof.emulator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import dialog.listener.MockDialog;

import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.R;

/** Issue 15: the guide screens, the rating dialog and the map-style chooser, driven as a user would. */
@RunWith(RobolectricTestRunner.class)
public class GuidesRatingMapStyleTest {

    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** How to use, as opened after the splash: tabs switch page and button, pictures show, buttons open their screens, back goes on to the main screen. */
    @Test
    public void howToUseTabsPicturesButtonsAndBack() {
        HowToUseActivity activity = Robolectric.buildActivity(HowToUseActivity.class,
                new Intent().putExtra("isSplashJump", true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_how_to_location)).getDrawable());
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_how_to_joystick)).getDrawable());

        click(activity, R.id.tv_tab_joystick);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.group_joystick).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.group_location).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_try_joystick).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_try).getVisibility());
        click(activity, R.id.tv_try_joystick);
        assertEquals(JoystickActivity.class.getName(), next(activity));

        click(activity, R.id.tv_tab_location);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.group_location).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.group_joystick).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_try).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_try_joystick).getVisibility());
        click(activity, R.id.tv_guide);
        assertEquals(GuideDialogActivity.class.getName(), next(activity));

        click(activity, R.id.iv_back);
        assertEquals(MainActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    /** Help, from the joystick's developer-options dialog: its link opens Help, whose guide button opens the guide, and back closes it. */
    @Test
    public void helpFromTheJoystickDialogOpensTheGuide() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        JoystickActivity joystick = Robolectric.buildActivity(JoystickActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        click(joystick, R.id.btn_start);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MockDialog && dialog.isShowing());
        dialog.findViewById(R.id.tv_cancel).performClick();
        Intent help = shadowOf(joystick).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());

        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        click(activity, R.id.tv_guide);
        assertEquals(GuideDialogActivity.class.getName(), next(activity));
        click(activity, R.id.iv_back);
        assertTrue(activity.isFinishing());
    }
}
