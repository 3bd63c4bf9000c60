/*
 * Holds static shared state. The entries map is a ConcurrentHashMap, so it may change while a
 * broadcast is being dispatched. isDestroyed treats null as destroyed and any context that is not
 * an activity as alive.
 */
package broadcast;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The registered ad broadcast entries by key, and the receiver shared while any is registered.
 */
public final class AdRegistry {
    public static final ConcurrentHashMap entries = new ConcurrentHashMap<>();
    public static AdReceiver receiver;

    public static boolean isDestroyed(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }
}
