/*
 * Counts up on each create and down on each destroy.
 */
package counters;

import android.app.Activity;
import android.os.Bundle;

import app.config.LifecycleListener;

/** Counts the app's live activities. */
public final class ActivityCounter implements LifecycleListener {
    public int count;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        count++;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The floor at zero stops a destroy whose create was never seen from making the count
        // negative.
        if (count > 0) count--;
    }
}
