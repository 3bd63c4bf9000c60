package location.changer.fake.gps.spoof.emulator.activity;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

/** The how-to-use guide; opened from the splash (isSplashJump) it leads on to the main screen. */
public class HowToUseActivity extends BaseActivity {
    public static int stability;

    @Override
    public int getLayoutId() {
        return R.layout.activity_how_to_use;
    }

    @Override
    public void init() {
    }
}
