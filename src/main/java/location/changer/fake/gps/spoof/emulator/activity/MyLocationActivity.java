package location.changer.fake.gps.spoof.emulator.activity;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

/** The device's real position, with its address, save, share and re-centre. */
public class MyLocationActivity extends BaseActivity {
    public static int requestCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_location;
    }

    @Override
    public void init() {
    }
}
