package admobappopen;

import android.app.Activity;

import ads.core.AdsCallback;
import appopen.AppOpenAdManager;

/**
 * Shows the app-open ad over the front activity when the app returns to the foreground.
 */
public final class AppOpenStateObserver implements AdsCallback {
    public final AppOpenAdManager manager;

    public AppOpenStateObserver(AppOpenAdManager manager) {
        this.manager = manager;
    }

    public void onForeground() {
        Activity activity = manager.activityCallbacks.current;
        if (activity != null && manager.isAvailable(activity)) {
            manager.show(activity, this);
        }
    }

    @Override
    public void onDone(boolean shown) {
    }
}
