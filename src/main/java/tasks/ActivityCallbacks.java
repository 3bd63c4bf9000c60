/*
 * Each resume makes the activity current, adds one to the session's page count and records its
 * class name as the last page. A pause clears current only if it is still that same activity, so
 * pausing any other activity leaves it alone.
 */
package tasks;

import android.app.Activity;

import analytics.AnalyticsSession;
import app.config.LifecycleListener;

/** Counts the pages of an analytics session and keeps the page in front. */
public final class ActivityCallbacks implements LifecycleListener {
    public final int kind;
    public Activity current;

    public ActivityCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
        AnalyticsSession.count++;
        AnalyticsSession.lastPage = activity.getClass().getName();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (current == activity) {
            current = null;
        }
    }
}
