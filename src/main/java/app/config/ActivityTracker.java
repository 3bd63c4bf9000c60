/*
 * Keeps the application's lifecycle counters in MyApplication. activityCount follows create and
 * destroy, startedCount follows start and stop, and resumedCount follows resume and pause.
 * topActivity holds the last resumed activity until that same one is destroyed. When the last
 * resumed activity pauses, pendingCheck is posted on the main handler after PAUSE_DELAY, and a
 * resume back to one can cancel it. Every event is then passed to a copy of the registered
 * listeners.
 */
package app.config;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

/**
 * The application's activity counter: keeps the activity in front, the started and resumed counts,
 * sends the pause/stop notices (after a short delay, as the process lifecycle does) and hands each
 * event to the registered lifecycle listeners.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final long PAUSE_DELAY = 700L;
    public final MyApplication app;

    public ActivityTracker(MyApplication app) {
        this.app = app;
    }

    /**
     * Iterating a copy means a listener that adds or removes listeners during a callback does not
     * disturb the loop.
     */
    private ArrayList<LifecycleListener> listeners() {
        return new ArrayList<LifecycleListener>(app.lifecycleListeners);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        app.activityCount++;
        for (LifecycleListener l : listeners()) l.onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        app.startedCount++;
        // The first started activity ends the idle state; later starts leave it unchanged.
        if (app.startedCount == 1 && app.idle) {
            app.idle = false;
        }
        for (LifecycleListener l : listeners()) l.onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        MyApplication.topActivity = activity;
        app.resumedCount++;
        // Only the step from zero to one resumed activity matters. If stopPending is set it is
        // just cleared; otherwise the delayed pendingCheck is removed. Example: A pauses (count 0,
        // check posted), then B resumes within 700 ms (count 1, check removed).
        if (app.resumedCount == 1) {
            if (app.stopPending) {
                app.stopPending = false;
            } else {
                app.mainHandler.removeCallbacks(app.pendingCheck);
            }
        }
        for (LifecycleListener l : listeners()) l.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The decrement stops at zero, so an unmatched pause cannot make the count negative.
        if (app.resumedCount > 0) app.resumedCount--;
        if (app.resumedCount == 0) {
            app.mainHandler.postDelayed(app.pendingCheck, PAUSE_DELAY);
        }
        for (LifecycleListener l : listeners()) l.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (app.startedCount > 0) app.startedCount--;
        // onBackgrounded runs on every stop, not only when startedCount reaches zero.
        app.onBackgrounded();
        for (LifecycleListener l : listeners()) l.onActivityStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (LifecycleListener l : listeners()) l.onActivitySaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (app.activityCount > 0) app.activityCount--;
        // topActivity is cleared only when it is this activity, so destroying a background
        // activity leaves the front one recorded.
        if (MyApplication.topActivity == activity) {
            MyApplication.topActivity = null;
        }
        for (LifecycleListener l : listeners()) l.onActivityDestroyed(activity);
    }
}
