package location.changer.fake.gps.spoof.emulator.activity;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

/** The paywall: subscription options and prices, countdown offer, buy and restore. */
public class SubscriptionActivity extends BaseActivity {
    public static int showCount;
    public static boolean playChangeLocationAnim;
    public static boolean subscribed;
    public static int sMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subscription;
    }

    @Override
    public void init() {
    }
}
