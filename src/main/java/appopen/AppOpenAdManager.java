package appopen;

import android.app.Activity;
import android.content.Context;

import admobappopen.AppOpenActivityCallbacks;
import admobappopen.AppOpenStateObserver;
import ads.MultiAdapter;
import ads.core.AdsCallback;
import ads.core.LoadListener;
import ads.model.AdObject;
import adunits.AdUnits;
import app.mock.core.ActivityCallback;
import app.task.ActivityUtils;
import config.ConfigItem;

/**
 * A provider's app-open ad: shown at a fresh start and on return to the foreground, never to a
 * subscriber; every show ends in the caller's callback.
 */
public abstract class AppOpenAdManager implements ActivityCallback {
    public final Object lock = new Object();
    public Context context;
    public AdObject adUnit;
    public int status;
    public long lastLoadTime;
    public final AppOpenActivityCallbacks activityCallbacks = new AppOpenActivityCallbacks(this);
    public final AppOpenStateObserver stateObserver = new AppOpenStateObserver(this);

    public abstract int network();

    public abstract boolean isLoaded();

    public abstract void request(Context context, String unitId, LoadListener listener);

    public abstract void present(Activity activity, AdsCallback callback);

    public void load(Context context, AdObject unit, boolean force, LoadListener listener) {
        if (unit != null) {
            adUnit = unit;
        }
        this.context = context.getApplicationContext();
        if (isLoaded() && !force) {
            if (listener != null) {
                listener.onLoaded();
            }
            return;
        }
        status = 1;
        lastLoadTime = System.currentTimeMillis();
        request(this.context, adUnit == null ? "" : adUnit.getAdUnitId(network()), listener);
    }

    public boolean isAvailable(Activity activity) {
        return isLoaded() && !ActivityUtils.isAdFree(activity);
    }

    public void show(final Activity activity, final AdsCallback callback) {
        if (ActivityUtils.isAdFree(activity) || activity.isFinishing()) {
            callback.onDone(false);
            return;
        }
        if (isLoaded()) {
            present(activity, callback);
            return;
        }
        load(activity, adUnit == null ? AdUnits.openAdUnit : adUnit, false, new LoadListener() {
            @Override
            public void onLoaded() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    callback.onDone(false);
                } else {
                    present(activity, callback);
                }
            }

            @Override
            public void onLoadFailed(ConfigItem error) {
                callback.onDone(false);
            }
        });
    }

    @Override
    public void checkPermission(Activity activity, final MultiAdapter adapter) {
        show(activity, new AdsCallback() {
            @Override
            public void onDone(boolean shown) {
                adapter.onFinished(shown);
            }
        });
    }
}
