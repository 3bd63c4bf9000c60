package location.changer.fake.gps.spoof.emulator.activity;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

/** A guide shown over Settings, as a dialog. */
public class GuideDialogActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_dialog;
    }

    @Override
    public void init() {
    }
}
