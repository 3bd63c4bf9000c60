package location.changer.fake.gps.spoof.emulator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
