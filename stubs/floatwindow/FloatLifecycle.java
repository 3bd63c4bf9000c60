// Stand-in for the FloatWindow library's FloatLifecycle: watches activities and the home key; the window stays shown.
package floatwindow;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

public final class FloatLifecycle extends BroadcastReceiver implements Application.ActivityLifecycleCallbacks {
    public static int instanceCount;
    public Object listener;
    public Handler handler;

    @Override
    public void onReceive(Context context, Intent intent) {
        // This only logs the reason, while the library's FloatLifecycle tells its listener when
        // the home key takes the user to the desktop.
        Log.i("FloatLifecycle", "back to desktop: " + intent.getStringExtra("reason"));
    }

    /**
     * The activity callbacks are empty here, so activities never hide the window, unlike the
     * library, which counts resumed activities.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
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
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
