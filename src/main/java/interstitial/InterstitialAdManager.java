/*
 * Base class for one network's interstitial that keeps at most one load in flight and queues shows
 * until that load answers. load records the unit and the application context, then calls the
 * subclass's request. The subclass reports back through onLoadResult, which drains the queued
 * runnables. show presents at once when an ad is ready; otherwise it queues a runnable, arms a
 * timeout on the main thread and starts a load, and whichever of the two comes first settles the
 * show. Subclasses supply network, isLoaded, request and present.
 */
package interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import adapter.TaggedDelegate;
import ads.AdPresenter;
import ads.AdShowHandler;
import ads.core.ShowListener;
import ads.model.AdObject;
import config.ConfigItem;

/**
 * A provider's interstitial: loads ahead, and a show that finds no ad loads one and shows it
 * when it comes, or gives up at the timeout. Every show ends in the listener's onFinished.
 */
public abstract class InterstitialAdManager implements AdPresenter {
    /**
     * Guards loading, adUnit, context and waiting, which load, onLoadResult and show may touch
     * from different threads.
     */
    public final Object lock = new Object();
    /**
     * The application context, so the manager does not keep an activity alive.
     */
    public Context context;
    public AdObject adUnit;
    public boolean loading;
    /**
     * Runnables of shows waiting on the current load; onLoadResult runs and empties them.
     */
    public final ArrayList<Runnable> waiting = new ArrayList<>();
    /**
     * Milliseconds a show waits for a load before it gives up: 6000 is six seconds.
     */
    public long timeout = 6000L;

    public abstract int network();

    public abstract boolean isLoaded();

    /**
     * Asks the network for an ad; the answer comes to onLoadResult.
     */
    public abstract void request(Context context, String unitId);

    /**
     * Shows the loaded ad and reports it to the listener, ending in onFinished.
     */
    public abstract void present(Activity activity, ShowListener listener);

    public void preload(Context context, AdObject unit) {
        load(context, unit);
    }

    public void load(Context context, AdObject unit) {
        String unitId;
        synchronized (lock) {
            if (unit != null) {
                adUnit = unit;
            }
            if (context != null) {
                this.context = context.getApplicationContext();
            }
            // Only one request at a time, none while an ad is loaded, and none before any context
            // is known. Null arguments keep the earlier unit and context, which is how show
            // reloads through load(activity, null).
            if (loading || isLoaded() || this.context == null) {
                return;
            }
            loading = true;
            // With no unit set, an empty id is requested.
            unitId = adUnit == null ? "" : adUnit.getAdUnitId(network());
        }
        // Called after the lock is released, so the network request does not hold up other threads
        // waiting on the lock.
        request(this.context, unitId);
    }

    public void onLoadResult(boolean loaded) {
        ArrayList<Runnable> pending;
        synchronized (lock) {
            loading = false;
            // The queue is copied and cleared under the lock and the copies run outside it, so a
            // runnable that calls show or load cannot change the list being walked. The loaded
            // flag is not passed on; each waiter checks isLoaded itself.
            pending = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable runnable : pending) {
            runnable.run();
        }
    }

    public void show(final Activity activity, final ShowListener listener) {
        if (isLoaded()) {
            present(activity, listener);
            return;
        }
        // Shared by the timeout and the load result: getAndSet lets only the first of them report,
        // so the listener gets a single outcome.
        final AtomicBoolean done = new AtomicBoolean(false);
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable giveUp = new Runnable() {
            @Override
            public void run() {
                if (!done.getAndSet(true)) {
                    listener.onFailed(new ConfigItem(-1, "timeout"));
                    listener.onFinished(false);
                }
            }
        };
        synchronized (lock) {
            waiting.add(new Runnable() {
                @Override
                public void run() {
                    // Waiters run on whatever thread calls onLoadResult; posting moves the check
                    // and present onto the main thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (done.getAndSet(true)) {
                                return;
                            }
                            // Cancels the pending timeout once this path has won.
                            handler.removeCallbacks(giveUp);
                            // The activity may have closed during the wait; then, or when the load
                            // failed, the show reports failure instead of presenting.
                            if (isLoaded() && !activity.isFinishing() && !activity.isDestroyed()) {
                                present(activity, listener);
                            } else {
                                listener.onFailed(new ConfigItem());
                                listener.onFinished(false);
                            }
                        }
                    });
                }
            });
        }
        // Armed before the load starts, so if no load result comes within timeout, giveUp ends the
        // show as failed. If a load is already running, load returns early and this show waits on
        // that load's result.
        handler.postDelayed(giveUp, timeout);
        load(activity, null);
    }

    @Override
    public void requestConsent(Activity activity, String key, TaggedDelegate taggedDelegate) {
        // The delegate is passed on as the show listener.
        show(activity, taggedDelegate);
    }

    @Override
    public void showDialogAd(final Activity activity, String key, final Dialog dialog, long delay, int firstValue, int secondValue, boolean firstFlag, boolean secondFlag, final AdShowHandler handler) {
        // The dialog is shown only over an activity that is not finishing, and dismissed just
        // before show runs, delay milliseconds later.
        if (dialog != null && !activity.isFinishing()) {
            dialog.show();
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                show(activity, handler);
            }
        }, delay);
    }
}
