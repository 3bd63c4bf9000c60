package location.changer.fake.gps.spoof.emulator.activity;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

/** The favourites list. */
public class FavoritesActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_favorites;
    }

    @Override
    public void init() {
    }
}
