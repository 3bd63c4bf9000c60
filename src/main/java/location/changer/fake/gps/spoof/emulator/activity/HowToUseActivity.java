package location.changer.fake.gps.spoof.emulator.activity;

import android.content.Intent;
import android.view.View;

import app.callbacks2.HowToUseClickListener;
import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

/**
 * The how-to-use guide. Opened from the splash ("isSplashJump") it is the way into the app, so
 * leaving it opens the main screen; "try it" opens the change-location map ("from how use").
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
        isSplashJump = getIntent() != null && getIntent().getBooleanExtra("isSplashJump", false);
        findViewById(R.id.iv_back).setOnClickListener(new HowToUseClickListener(this, 0));
        findViewById(R.id.tv_try).setOnClickListener(new HowToUseClickListener(this, 1));
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_try) {
            if (isSplashJump) {
                startActivity(new Intent(this, MainActivity.class));
            }
            Intent intent = new Intent(this, MockLocationActivity.class);
            intent.putExtra("from how use", true);
            startActivity(intent);
            finish();
        } else {
            leave();
        }
    }

    @Override
    public void onBackPressed() {
        leave();
    }

    private void leave() {
        if (isSplashJump) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
