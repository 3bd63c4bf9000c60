/*
 * Counts started activities minus stopped ones.
 */
package foreground;

import android.app.Activity;

import app.config.LifecycleListener;

/** Tells whether any of the app's activities is started (ActivityUtils.callbacks). */
public final class ForegroundCallbacks implements LifecycleListener {
    public int started;

    public boolean isForeground() {
        return started > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count never drops below 0, so a stop without a matching start cannot skew later
        // checks.
        if (started > 0) started--;
    }
}
