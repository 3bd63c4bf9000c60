/*
 * Launcher activity that reads the launch count, starts the splash ad flow or skips it, and then
 * routes once to the guide or to the main screen. init reads the stored count and counts this
 * launch on an IO thread. It then asks the ads provider to load splash ads with this activity as
 * the callback; without a BaseAdsProvider it finishes the splash at once. onSplashFinished is
 * guarded, so only its first call hands over.
 */
package location.changer.fake.gps.spoof.emulator;

import android.content.Intent;

import app.support.AppUtils;

import app.snapshot.SnapshotDispatcher;
import ads.core.BaseAdsProvider;
import ads.core.AppDelegate;
import library.version.ComponentHolder;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The launcher screen: counts the launch off the UI thread (ComponentHolder 9), waits for the splash
 * ad, then hands over: on the first launch to the guide (SnapshotDispatcher.onDone), which leads on to the
 * main screen, and on later launches to the main screen.
 */
public class SplashActivity extends BaseActivity implements SplashCallback {
    public static int launchCount;
    public static boolean needRefresh;
    /**
     * Set on the first hand-over, so later calls to onSplashFinished do nothing.
     */
    public boolean handedOver;
    /** Read before ComponentHolder 9 counts this launch: 0 means the app's first launch. */
    public int launchesBefore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void init() {
        // Read before the count job starts, so it holds the launches before this one however soon
        // the job writes.
        launchesBefore = AppUtils.getIntPref(this, 0, "pref launch count");
        // Runs on Schedulers.io so the preference write stays off the UI thread; nothing waits for
        // it.
        Observable.create(new ComponentHolder(this, 9)).subscribeOn(Schedulers.io()).subscribe();
        if (AppDelegate.instance.delegate instanceof BaseAdsProvider) {
            ((BaseAdsProvider) AppDelegate.instance.delegate).loadSplashAds(this);
        } else {
            onSplashFinished(false);
        }
    }

    @Override
    public void onSplashFinished(boolean shown) {
        // A finishing activity hands over nowhere.
        if (handedOver || isFinishing()) {
            return;
        }
        handedOver = true;
        if (launchesBefore == 0) {
            // the first launch goes through the guide, which leads on to the main screen
            new SnapshotDispatcher(this, 0).onDone(shown);
        } else {
            startActivity(new Intent(this, MainActivity.class));
            // finish removes the splash, so Back from the main screen does not return to it.
            finish();
        }
    }
}
