/*
 * Subclasses supply the provider half: the network index, the load state, the request and the
 * present. load stores the unit and the application context, then starts a request unless an ad is
 * already there. show presents at once or loads first, and every path ends in callback.onDone.
 * start wraps a show in a callback kept per placement in pendingShows, so the show finishes once,
 * clears completed and tells the settings listener. activityRef, flagged and pendingTask are
 * shared with the activity callbacks and the foreground observer that this manager builds around
 * itself.
 */
package appopen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import admobappopen.AppOpenActivityCallbacks;
import ads.MultiAdapter;
import ads.core.AdsCallback;
import ads.core.LoadListener;
import ads.core.NetworkConfig;
import ads.model.AdObject;
import adunits.AdUnits;
import app.ads.listener.AdListener;
import app.config.PermissionFlow;
import app.mock.core.ActivityCallback;
import app.task.ActivityUtils;
import config.ConfigItem;
import executor.MainExecutor;
import state.CallbackEntry;

/**
 * A provider's app-open ad: shown at a fresh start and on return to the foreground, never to a
 * subscriber; every show ends in the caller's callback.
 */
public abstract class AppOpenAdManager implements ActivityCallback {
    public Context context;
    public AdObject adUnit;
    public int status;
    /**
     * Set to the wall-clock milliseconds each time load sends a request.
     */
    public long lastLoadTime;
    public final AppOpenActivityCallbacks activityCallbacks = new AppOpenActivityCallbacks(this);
    /**
     * foregroundKind() runs from this initializer, before any subclass constructor, so an override
     * must not read subclass fields.
     */
    public final CallbackEntry stateObserver = new CallbackEntry(this, foregroundKind());
    /** Set when the app leaves the front; the next resumed activity then gets the ad. */
    public final AtomicBoolean flagged = new AtomicBoolean(false);
    /** Set while a show is under way. */
    public final AtomicBoolean completed = new AtomicBoolean(false);
    /**
     * The activity that a foreground show covers; a null or cleared reference makes isAvailable
     * false.
     */
    public WeakReference activityRef;
    public Runnable runnable;
    public Runnable pendingTask;
    /**
     * Holds one entry per placement whose show has not finished yet.
     */
    public final HashMap<String, AdsCallback> pendingShows = new HashMap<String, AdsCallback>();
    /** The dialogs shown around a show, and their pending dismissals. */
    public WeakReference contextRef;
    public Dialog loadingDialog;
    public Dialog overlayDialog;
    public Dialog preShowDialog;
    public Dialog showDialog;
    public final HashMap dismissTasks = new HashMap();

    public abstract int network();

    /** The kind of this ad's entry in MyApplication's foreground/background list. */
    public abstract int foregroundKind();

    public abstract boolean isLoaded();

    public abstract void request(Context context, String unitId, LoadListener listener);

    public abstract void present(Activity activity, AdsCallback callback);

    public void load(Context context, AdObject unit, boolean force, LoadListener listener) {
        // A null unit keeps the unit from an earlier load.
        if (unit != null) {
            adUnit = unit;
        }
        this.context = context.getApplicationContext();
        // A ready ad is reported at once, with no request, unless force asks for a fresh one.
        if (isLoaded() && !force) {
            if (listener != null) {
                listener.onLoaded();
            }
            return;
        }
        status = 1;
        lastLoadTime = System.currentTimeMillis();
        // With no unit at all, the provider gets an empty unit id.
        request(this.context, adUnit == null ? "" : adUnit.getAdUnitId(network()), listener);
    }

    public boolean isAvailable() {
        Activity activity = activityRef == null ? null : (Activity) activityRef.get();
        return activity != null && !activity.isFinishing() && !isExcluded(activity) && isLoaded() && !ActivityUtils.isAdFree(activity);
    }

    /** The screens the ad never covers: the switch config's excluded activities (the splash). */
    public static boolean isExcluded(Activity activity) {
        NetworkConfig config = ConfigItem.remoteConfig;
        return config != null && config.switchConfig != null && config.switchConfig.excludedActivities.contains(activity.getClass());
    }

    /** The app came back to the front: show the ad over the resumed activity shortly after. */
    public void onReturned() {
        // getAndSet clears the flag, so one trip to the background yields one show, and cancelling
        // first leaves only one post of the task pending.
        if (flagged.getAndSet(false) && pendingTask != null) {
            MainExecutor.getInstance().cancel(pendingTask);
            MainExecutor.getInstance().postDelayed(pendingTask, 200L);
        }
    }

    /** The foreground show (ViewTask kind 1 for Unity): show when available, else tell the listener. */
    public void showOnForeground(AppOpenSettings settings) {
        if (!completed.get() && settings.enabled && isAvailable()) {
            start((Activity) activityRef.get(), settings.placement, settings.permissionFlow);
        } else if (settings.listener != null && activityRef != null) {
            // If no activityRef was ever set, the listener is not told at all.
            settings.listener.onComplete();
        }
    }

    public void start(Activity activity, final String placement, PermissionFlow permissionFlow) {
        final AdListener listener = settingsListener();
        contextRef = new WeakReference(activity);
        // Set before the show starts, so a showOnForeground call during the show is refused.
        completed.set(true);
        AdsCallback callback = new AdsCallback() {
            @Override
            public void onDone(boolean shown) {
                // Removing the entry makes onDone act once: a second call, e.g. dispatch followed
                // by the ad's own close, finds nothing and returns.
                if (pendingShows.remove(placement) == null) {
                    return;
                }
                completed.set(false);
                if (listener != null) {
                    listener.onComplete();
                }
            }
        };
        pendingShows.put(placement, callback);
        show(activity, callback);
    }

    /**
     * Subclasses override this to name who hears that a started show ended; by default there is
     * none.
     */
    protected AdListener settingsListener() {
        return null;
    }

    /** The show under way under this key, if any. */
    public AdsCallback lookup(String key) {
        return pendingShows.get(key);
    }

    /** The app went to the background during the show under this key: end it. */
    public void dispatch(String key) {
        AdsCallback callback = pendingShows.get(key);
        if (callback != null) {
            callback.onDone(false);
        }
    }

    public void show(final Activity activity, final AdsCallback callback) {
        // Ad-free users and finishing activities end at once with false.
        if (ActivityUtils.isAdFree(activity) || activity.isFinishing()) {
            callback.onDone(false);
            return;
        }
        if (isLoaded()) {
            present(activity, callback);
            return;
        }
        // When no ad is loaded, a non-forced load runs on the stored unit or the default open
        // unit. The ad is presented only if the activity is still alive when the load returns.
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
                // A failed load ends the show too, so the caller always hears back.
                callback.onDone(false);
            }
        });
    }

    /**
     * As an activity step, the adapter's onFinished gets the shown flag of this show.
     */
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
