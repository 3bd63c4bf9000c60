package admobappopen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import appopen.AppOpenAdManager;

/**
 * Keeps the activity in front, where the app-open ad shows on return to the foreground.
 */
public final class AppOpenActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final AppOpenAdManager manager;
    public Activity current;

    public AppOpenActivityCallbacks(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (current == activity) {
            current = null;
        }
    }
}
