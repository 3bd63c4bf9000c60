/*
 * init reads isSplashJump and wires the buttons. Back and try go to onViewClicked through
 * HowToUseClickListener, "try the joystick" goes through ClickHandler kind 1, and the guide goes
 * through a posted TaskRunnable 14. The two tabs get mirrored TabToggleListener instances with the
 * same views in swapped order. Each picture is decoded up front and handed to
 * HowToUseImageRunnable once its view has a size. Every way out finishes this page, and opens
 * MainActivity first when the page came from the splash.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.callbacks2.HowToUseClickListener;
import app.callbacks2.HowToUseImageRunnable;
import app.callbacks2.TabToggleListener;
import app.task.TaskRunnable;
import app.ui.ClickHandler;
import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

/**
 * The how-to-use guide. Opened from the splash ("isSplashJump") it is the way into the app, so
 * leaving it opens the main screen; "try it" opens the change-location map ("from how use"). Two tabs (change
 * location, joystick) each show their picture and their button; "try the joystick" opens the joystick screen and
 * the guide opens GuideDialogActivity.
 */
public class HowToUseActivity extends BaseActivity {
    public static int stability;
    public boolean isSplashJump;

    @Override
    public int getLayoutId() {
        return R.layout.activity_how_to_use;
    }

    @Override
    public void init() {
        // The null intent is checked, and a missing extra reads as false; a normal open then just
        // finishes on leave.
        isSplashJump = getIntent() != null && getIntent().getBooleanExtra("isSplashJump", false);
        findViewById(R.id.iv_back).setOnClickListener(new HowToUseClickListener(this, 0));
        findViewById(R.id.tv_try).setOnClickListener(new HowToUseClickListener(this, 1));
        findViewById(R.id.tv_try_joystick).setOnClickListener(new ClickHandler(this, 1));
        // Posting defers the task until the click dispatch has finished.
        findViewById(R.id.tv_guide).setOnClickListener(v -> v.post(new TaskRunnable(this, 14)));
        Group location = findViewById(R.id.group_location);
        Group joystick = findViewById(R.id.group_joystick);
        TextView locationTab = findViewById(R.id.tv_tab_location);
        TextView joystickTab = findViewById(R.id.tv_tab_joystick);
        View locationLine = findViewById(R.id.view_tab_location);
        View joystickLine = findViewById(R.id.view_tab_joystick);
        Button tryJoystick = findViewById(R.id.tv_try_joystick);
        Button tryIt = findViewById(R.id.tv_try);
        // The views are passed in mirrored order: the tab's own group, tab and line come first,
        // then the other tab's. Kinds 0 and 1 tell the two listeners apart.
        locationTab.setOnClickListener(new TabToggleListener(location, joystick, locationTab, joystickTab, locationLine, joystickLine, tryJoystick, tryIt, 0));
        joystickTab.setOnClickListener(new TabToggleListener(joystick, location, joystickTab, locationTab, joystickLine, locationLine, tryJoystick, tryIt, 1));
        showImage(R.id.iv_how_to_location, R.drawable.img_how_to_location);
        showImage(R.id.iv_how_to_joystick, R.drawable.img_how_to_joystick);
    }

    /** The picture is rounded once the view has its size: a hidden tab's view gets it when the tab is picked. */
    private void showImage(int viewId, int imageRes) {
        ImageView view = findViewById(viewId);
        // The bitmap is decoded now, on the main thread; only the rounding waits for layout.
        Runnable round = new HowToUseImageRunnable(this, view, BitmapFactory.decodeResource(getResources(), imageRes), 0);
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A layout with no width or height, such as a hidden tab's view, is ignored, so
                // the listener waits for a real size.
                if (right > left && bottom > top) {
                    // Removed before posting, so the rounding runs once even if layout changes
                    // again.
                    v.removeOnLayoutChangeListener(this);
                    // Posted so the rounding runs after the current layout pass.
                    v.post(round);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_try) {
            if (isSplashJump) {
                // MainActivity starts before the map page, so it sits beneath it in the task and
                // back from the map lands there.
                startActivity(new Intent(this, MainActivity.class));
            }
            Intent intent = new Intent(this, MockLocationActivity.class);
            intent.putExtra("from how use", true);
            startActivity(intent);
            // This page always closes after "try it", whether or not MainActivity was started.
            finish();
        } else {
            leave();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same exit as the back icon, so the splash entry still
        // reaches MainActivity.
        leave();
    }

    private void leave() {
        if (isSplashJump) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
