package location.changer.fake.gps.spoof.emulator.activity;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

/** The developer-options guide, an animation over Settings. */
public class DeveloperGuideDialogActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_developer_guide_dialog;
    }

    @Override
    public void init() {
    }
}
