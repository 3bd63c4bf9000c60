/*
 * Tracks the foreground activity for the manager: every resume stores it weakly and calls
 * onReturned, and a pause of that same activity clears it.
 */
package admobappopen;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.config.LifecycleListener;
import appopen.AppOpenAdManager;

/**
 * Keeps the resumed activity, where the app-open ad shows on return to the foreground, and starts
 * that show when the app comes back.
 */
public final class AppOpenActivityCallbacks implements LifecycleListener {
    public final AppOpenAdManager manager;

    public AppOpenActivityCallbacks(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The reference is set before onReturned, so the manager can already show on the activity
        // that just resumed.
        manager.activityRef = new WeakReference(activity);
        manager.onReturned();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clears only when the paused activity is the stored one, so a pause that arrives after
        // another activity's resume leaves the newer reference in place.
        if (manager.activityRef != null && manager.activityRef.get() == activity) {
            manager.activityRef = null;
        }
    }
}
