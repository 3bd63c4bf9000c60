package location.changer.fake.gps.spoof.emulator.activity;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

/** The help page (HelpClickListener 0|1 call onViewClicked). */
public class HelpActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public void init() {
    }
}
