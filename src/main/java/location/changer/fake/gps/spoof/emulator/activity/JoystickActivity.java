package location.changer.fake.gps.spoof.emulator.activity;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

/** The joystick page: a map, the start button and the counts. */
public class JoystickActivity extends BaseActivity {
    public static boolean sEnabled;

    @Override
    public int getLayoutId() {
        return R.layout.activity_joystick;
    }

    @Override
    public void init() {
    }
}
