package location.changer.fake.gps.spoof.emulator;

import app.snapshot.SnapshotDispatcher;
import ads.core.AdConfig;
import ads.core.AppDelegate;
import library.version.ComponentHolder;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The launcher screen: counts the launch off the UI thread (ComponentHolder 9), waits for the splash
 * ad, then hands over to the guide (SnapshotDispatcher.onDone), which leads on to the main screen.
 */
public class SplashActivity extends BaseActivity implements SplashCallback {
    public static int launchCount;
    public static boolean needRefresh;
    public boolean handedOver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void init() {
        Observable.create(new ComponentHolder(this, 9)).subscribeOn(Schedulers.io()).subscribe();
        if (AppDelegate.instance.delegate instanceof AdConfig) {
            ((AdConfig) AppDelegate.instance.delegate).loadSplashAds(this);
        } else {
            onSplashFinished(false);
        }
    }

    @Override
    public void onSplashFinished(boolean shown) {
        if (handedOver || isFinishing()) {
            return;
        }
        handedOver = true;
        new SnapshotDispatcher(this, 0).onDone(shown);
    }
}
