package location.changer.fake.gps.spoof.emulator.activity;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

/** Address search with favourites, search history and mock history. */
public class SearchAddressActivity extends BaseActivity {
    public static int requestCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_address;
    }

    @Override
    public void init() {
    }
}
