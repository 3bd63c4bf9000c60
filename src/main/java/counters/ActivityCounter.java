package counters;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Counts the app's live activities. */
public final class ActivityCounter implements Application.ActivityLifecycleCallbacks {
    public int count;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        count++;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (count > 0) count--;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
}
