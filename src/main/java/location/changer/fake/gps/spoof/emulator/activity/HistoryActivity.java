package location.changer.fake.gps.spoof.emulator.activity;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

/** The mock history list. */
public class HistoryActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    public void init() {
    }
}
