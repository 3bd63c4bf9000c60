/*
 * Any kind other than 0 is treated as Unity. The setup task is queued on the Dispatcher with mode
 * 2 for AdMob and 3 for Unity.
 */
package admob;

import android.app.Activity;
import android.os.Bundle;

import ads.core.BaseAdsProvider;
import ads.core.AdHostActivity;
import app.ads.provider.AdMobProvider;
import app.ads.provider.UnityAdProvider;
import app.config.LifecycleListener;
import setup.ActivitySetupTask;
import threads.Dispatcher;

/**
 * A provider's activity listener (kind 0 AdMob, 1 Unity): the first ad-hosting activity created
 * gets the provider's activity setup, once.
 */
public final class ActivityTracker implements LifecycleListener {
    public final int kind;

    public ActivityTracker(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        BaseAdsProvider provider = kind == 0 ? AdMobProvider.INSTANCE : UnityAdProvider.INSTANCE;
        // getAndSet checks and marks in one atomic step, so two activities created together cannot
        // both start setup; the type check runs first, so activities that host no ads leave the
        // flag unset.
        if (activity instanceof AdHostActivity && !provider.activityHandled.getAndSet(true)) {
            Dispatcher.getInstance().execute(new ActivitySetupTask(activity, kind == 0 ? 2 : 3));
        }
    }
}
