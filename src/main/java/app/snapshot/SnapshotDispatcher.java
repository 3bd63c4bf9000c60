/*
 * Routes many unrelated callbacks through one class: each instance stores a kind number and a
 * target object, and most callbacks cast target to the type they expect, so an instance should
 * only receive the callbacks that match the target it was built with. Ad view calls (load, show,
 * hide, destroy) forward to a wrapped AdLoader. Dialog calls manage the pre-show and in-show
 * AdDialogs kept on an AdTask. Other methods serve Glide model loading, RxJava subscriptions,
 * location task results, map-style dialog results, Lottie trim paths and activity routing after an
 * ad show. A lazily created shared instance of kind 0 wraps the loader from AppDelegate.
 */
package app.snapshot;

import ads.core.BaseAdsProvider;
import ads.core.AdResult;
import ads.core.AdsCallback;
import ads.core.AppDelegate;

import ads.AdShowHandler;

import app.mock.core.MockDelegate;

import app.support.AppUtils;
import app.task.TaskConfig;

import app.callbacks2.ActivityHolder;
import app.callbacks2.SubscriptionTimerRunnable;

import app.ads.provider.UnityAdProvider;

import app.map.IndexedCallback;

import app.tasks.ViewTask;

import dialog.listener.MapStyleConsumer;

import ads.model.AdObject;
import model.LocationHolder;

import appopen.AppOpenHolder;
import callback.ShowListener;

import jobs.RunnableTask;

import callbacks.ViewCallback;

import config.ConfigHandler;
import config.ConfigItem;
import config.ConfigListener;

import com.airbnb.lottie.animation.content.TrimPathContent;

import dialogs.AdDialog;
import app.ads.flow.AdTask;

import executor.MainExecutor;

import analytics.Analytics;

import listeners.BannerAdListener;

import recycler.MapStyle;

import androidx.activity.ComponentActivity;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Path;
import android.location.Location;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.SplashActivity;
import location.changer.fake.gps.spoof.emulator.activity.HowToUseActivity;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.activity.MyLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewAdapter;

// One class serving many callback roles; kind selects which role an instance plays.
public final class SnapshotDispatcher implements AdLoader, OnCompleteListener, AdsCallback, ModelLoaderFactory, ConfigListener, ConfigHandler, AdShowHandler, io.reactivex.functions.Consumer, io.reactivex.ObservableOnSubscribe, IndexedCallback {
    /**
     * Object that each callback casts to its expected type: an ArrayList, an AdLoader, an
     * unmodifiable Map, an AdTask, Resources, an activity or a holder, depending on kind and
     * constructor.
     */
    public final Object target;
    /**
     * Shared instance created by getInstance; volatile so the double-checked locking there sees a
     * fully constructed object.
     */
    public static volatile SnapshotDispatcher instance;
    /**
     * Selects the branch in accept, subscribe, onComplete, toString and onDone; the other methods
     * ignore it and rely on the type of target alone.
     */
    public final int kind;

    /**
     * Used when the caller supplies the target directly, so any kind can be paired with any target
     * type.
     */
    public SnapshotDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Double-checked locking: the unsynchronized read avoids locking once the instance exists, and
     * the second check inside the lock stops two threads that both saw null from building two
     * instances. The instance has kind 0, so its target is the AppDelegate loader at the time of
     * the first call.
     */
    public static SnapshotDispatcher getInstance() {
        if (instance == null) {
            synchronized (SnapshotDispatcher.class) {
                if (instance == null) {
                    instance = new SnapshotDispatcher(0);
                }
            }
        }
        return instance;
    }

    /**
     * Kind 8 gets an empty list, which applyTrimPaths reads. Any other kind takes the loader from the
     * registry config at construction time.
     */
    public SnapshotDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                target = new ArrayList<Object>();
                break;
            default:
                target = AppDelegate.instance.getLoader();
                break;
        }
    }

    /**
     * Kind 1 instance holding a read-only copy of the config values, so later changes to
     * config.values are not seen through target.
     */
    public SnapshotDispatcher(TaskConfig config) {
        kind = 1;
        this.target = Collections.unmodifiableMap(new HashMap<>(config.values));
    }

    @Override
    public void onAdClosed() {
    }

    /**
     * Forwards to the wrapped loader. Target must be an AdLoader or null, otherwise the cast
     * throws ClassCastException before the null check. A null loader makes the call a no-op.
     */
    @Override
    public void showAd(ViewGroup viewGroup) {
        ViewCallback loader = (AdLoader) target;
        if (loader != null) {
            loader.showAd(viewGroup);
        }
    }

    @Override
    public void onAdImpression() {
    }

    /**
     * obj is cast to Long before the kind switch, so a value of any other type throws
     * ClassCastException for every kind.
     */
    @Override
    public void accept(Object obj) {
        Long l = (Long) obj;
        switch (kind) {
            // Kind 12: target is an ActivityHolder whose activity is a JoystickActivity; nothing
            // happens once that page is closed.
            case 12:
                // Toggles the favorite flag, shows the added-to-favorites toast, refreshes the
                // favorite UI and rebuilds currentLocationBean from currentLatLng, in that order.
                if (!((JoystickActivity) ((ActivityHolder) this.target).activity).isPageClosed()) {
                    ((JoystickActivity) ((ActivityHolder) this.target).activity).isFavorite = !((JoystickActivity) ((ActivityHolder) this.target).activity).isFavorite;
                    ((JoystickActivity) ((ActivityHolder) this.target).activity).showToast(R.string.added_favorites);
                    ((JoystickActivity) ((ActivityHolder) this.target).activity).refreshFavoriteState();
                    ((JoystickActivity) ((ActivityHolder) this.target).activity).currentLocationBean = JoystickActivity.createPositionInfo(
                            (JoystickActivity) ((ActivityHolder) this.target).activity, ((JoystickActivity) ((ActivityHolder) this.target).activity).currentLatLng);
                    // The marker may not exist yet, so the info window is shown only when one is
                    // set.
                    if (((JoystickActivity) ((ActivityHolder) this.target).activity).locationMarker != null) {
                        ((JoystickActivity) ((ActivityHolder) this.target).activity).locationMarker.showInfoWindow();
                    }
                }
                break;
            // Any other kind: target is a MyLocationActivity, which gets only the toast, and only
            // while its page is open.
            default:
                MyLocationActivity myLocationActivity = (MyLocationActivity) this.target;
                if (!myLocationActivity.isPageClosed()) {
                    Toast.makeText(myLocationActivity.mActivity, R.string.added_favorites, Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
        }
    }

    /**
     * Closes the pre-show dialog held on the AdTask target.
     */
    @Override
    public void dismissPreShowDialog() {
        AdTask adTask = (AdTask) this.target;
        if (adTask.preShowDialog != null) {
            // Made cancelable first, so the user can still close the dialog if the dismiss below
            // is skipped or throws.
            adTask.preShowDialog.setCancelable(true);
            adTask.preShowDialog.setCanceledOnTouchOutside(true);
            try {
                Context context = adTask.preShowDialog.getContext();
                // Only a dialog that is showing and has a usable context is dismissed; any
                // exception from the window is printed and swallowed.
                if (context != null && !context.isRestricted() && adTask.preShowDialog.isShowing()) {
                    adTask.preShowDialog.dismiss();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // The reference is cleared even when dismissal was skipped or failed, so onBeforeShow
            // builds a fresh dialog next time.
            adTask.preShowDialog = null;
        }
    }

    /**
     * Shows the in-show AdDialog (mode 1) for the AdTask target. It skips destroyed or finishing
     * activities and does nothing when the provider config sets showDialogMode to -1.
     */
    @Override
    public void onShow(Activity activity) {
        if (activity.isDestroyed() || activity.isFinishing()) return;
        AdTask adTask = (AdTask) this.target;
        UnityAdProvider provider = UnityAdProvider.INSTANCE;
        if (provider.getConfig().showDialogMode == -1) return;
        // The dialog context comes from adTask.contextRef, not from the passed activity; a
        // ShowListener built on this dispatcher with kind 4 is attached as the dialog's show
        // listener.
        adTask.showDialog = new AdDialog(this, (Context) adTask.contextRef.get(), provider.getConfig().dialogStyle, 1);
        adTask.showDialog.setOnShowListener(new ShowListener(this, 4));
        adTask.showDialog.show();
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onConfigUpdated(ConfigItem configItem) {
    }

    /**
     * Shows the pre-show AdDialog (mode 0) and schedules a delayed task for it, with the same
     * activity and -1 config guards as onShow.
     */
    @Override
    public void onBeforeShow(Activity activity) {
        if (activity.isDestroyed() || activity.isFinishing()) return;

        AdTask adTask = (AdTask) this.target;
        UnityAdProvider provider = UnityAdProvider.INSTANCE;
        if (provider.getConfig().preShowDialogMode == -1) return;

        // When an earlier pre-show dialog is still up, its pending delayed task is cancelled and
        // unmapped before the dialog is dismissed, so that old task cannot fire against the dialog
        // created below.
        if (adTask.preShowDialog != null && adTask.preShowDialog.isShowing()) {
            MainExecutor.getInstance().cancel((Runnable) adTask.dismissTasks.get(adTask.preShowDialog));
            adTask.dismissTasks.remove(adTask.preShowDialog);
            dismissPreShowDialog();
        }

        adTask.preShowDialog = new AdDialog(this, (Context) adTask.contextRef.get(), provider.getConfig().dialogStyle, 0);
        adTask.preShowDialog.show();

        ViewTask viewTask = new ViewTask(this, 2);
        // The delay is the configured preShowDelay plus 100 ms; for example, 2000 becomes 2100 ms.
        MainExecutor.getInstance().postDelayed(viewTask, provider.getConfig().preShowDelay + 100L);
        // Keyed by the dialog, so a later call can look up and cancel this exact task.
        adTask.dismissTasks.put(adTask.preShowDialog, viewTask);
    }

    /**
     * Same steps as dismissPreShowDialog, applied to the in-show dialog.
     */
    @Override
    public void dismissShowDialog() {
        AdTask adTask = (AdTask) this.target;
        if (adTask.showDialog != null) {
            adTask.showDialog.setCancelable(true);
            adTask.showDialog.setCanceledOnTouchOutside(true);
            try {
                Context context = adTask.showDialog.getContext();
                if (context != null && !context.isRestricted() && adTask.showDialog.isShowing()) {
                    adTask.showDialog.dismiss();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            adTask.showDialog = null;
        }
    }

    /**
     * Glide factory: gets the registry's Uri-to-AssetFileDescriptor loader and wraps it in a
     * ResourceLoader over the target Resources. Resource ids are then turned into Uris and handed
     * to that loader.
     */
    @Override
    public ModelLoader build(MultiModelLoaderFactory registry) {
        ModelLoader modelLoader = registry.build(Uri.class, AssetFileDescriptor.class);
        Resources resources = (Resources) target;
        return new ResourceLoader(resources, modelLoader);
    }

    @Override
    public void teardown() {
    }

    @Override
    public void onAdResult(AdResult adEntry) {
    }

    @Override
    public void hideAd(ViewGroup viewGroup) {
        ViewCallback loader = (AdLoader) target;
        if (loader != null) {
            loader.hideAd(viewGroup);
        }
    }

    /**
     * The body runs on whatever thread subscribes, and kind 14 blocks that thread on a latch.
     */
    @Override
    public void subscribe(io.reactivex.ObservableEmitter emitter) throws InterruptedException {
        int currentKind = kind;
        Object owner = target;
        switch (currentKind) {
            // Kind 14 waits until the activity counts down loadLatch, then logs one display event
            // for each non-empty list.
            case 14:
                SearchAddressActivity searchAddressActivity = (SearchAddressActivity) owner;
                searchAddressActivity.loadLatch.await();
                // "empty" is logged only when none of the lists has entries.
                boolean isEmpty = true;
                AbsBaseRecyclerViewAdapter favoriteAdapter = searchAddressActivity.favoriteAdapter;
                if (favoriteAdapter != null && favoriteAdapter.dataList.size() > 0) {
                    Analytics.logEvent("search_page_display", "with_favorite");
                    isEmpty = false;
                }
                AbsBaseRecyclerViewAdapter searchHistoryAdapter = searchAddressActivity.searchHistoryAdapter;
                if (searchHistoryAdapter != null && searchHistoryAdapter.dataList.size() > 0) {
                    Analytics.logEvent("search_page_display", "with_search_history");
                    isEmpty = false;
                }
                AbsBaseRecyclerViewAdapter mockHistoryAdapter = searchAddressActivity.mockHistoryAdapter;
                if (mockHistoryAdapter != null && mockHistoryAdapter.dataList.size() > 0) {
                    Analytics.logEvent("search_page_display", "with_mock_history");
                    isEmpty = false;
                }
                if (isEmpty) {
                    Analytics.logEvent("search_page_display", "empty");
                }
                break;
            // Kind 15 reads the saved countdown, defaulting to 1800000 ms (30 minutes), and starts
            // the timer runnable on the UI thread.
            case 15:
                int mode = SubscriptionActivity.requestCode;
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) owner;
                long countDownTime = AppUtils.getLongPref(subscriptionActivity.mActivity, 1800000L, "pref count down");
                subscriptionActivity.runOnUiThread(new SubscriptionTimerRunnable(this, countDownTime, 0));
                break;
            // Any other kind: target is a MockDelegate. Every row of history is deleted, the
            // database is closed, and then 1 is emitted once.
            default:
                SQLiteDatabase readableDatabase = ((MockDelegate) owner).getReadableDb();
                readableDatabase.execSQL("delete from history");
                readableDatabase.close();
                emitter.onNext(1);
                break;
        }
    }

    @Override
    public void onAdClicked() {
    }

    /**
     * Kind 9 and all other kinds share one path. Only a successful task with a non-null result
     * reaches the LocationHolder target, and that result must be a Location.
     */
    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 9:
            default:
                if (task.isSuccessful() && task.getResult() != null) {
                    LocationHolder locationHolder = (LocationHolder) target;
                    // With no sink registered, the location is dropped.
                    if (locationHolder.sink != null) {
                        locationHolder.sink.onLocation((Location) task.getResult());
                        break;
                    }
                    break;
                }
                break;
        }
    }

    /**
     * Forwards the banner load to the wrapped loader when there is one.
     */
    @Override
    public void loadAd(ComponentActivity activity, ViewGroup viewGroup, AdObject ad, String tag, BannerAdListener bannerListener) {
        AdLoader loader = (AdLoader) target;
        if (loader != null) {
            loader.loadAd(activity, viewGroup, ad, tag, bannerListener);
        } else {
            // The decoded message is not used.
            byte[] data = {-31, 29, 90, 13, -65, -38, 7, -127, -51, 48, 85, 13, -65, -43, 5, -106, -2, 116, 113, 31, -15,
                    -38, 23, -97, -32};
            byte[] key = {-116, 84, 24, 108, -47, -76, 98, -13};
            int i = 0;
            int j = 0;
            while (i < 25) {
                if (j >= 8) {
                    j = 0;
                }
                data[i] ^= key[j];
                i++;
                j++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
        }
    }

    /**
     * Starts a RunnableTask of kind 5 for the chosen id on the RxJava io scheduler without keeping
     * the subscription. It then passes the same id and style to the dialog's presenter before
     * dismissing the dialog.
     */
    @Override
    public void onResult(int dialogId, Object dialogResult) {
        // dialogResult must be a MapStyle.
        MapStyle resultItem = (MapStyle) dialogResult;
        RunnableTask runnableTask = new RunnableTask(
                this, dialogId, 5);
        io.reactivex.Observable.create(runnableTask).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
        // The presenter must implement IndexedCallback, and the dialog is dismissed only after the
        // presenter has handled the result.
        MapStyleConsumer holder = (MapStyleConsumer) target;
        ((IndexedCallback) holder.dialog.presenter).onResult(dialogId, resultItem);
        holder.dialog.dismiss();
    }

    /**
     * Target is an AppOpenHolder; null is returned while no app-open ad is loaded.
     */
    @Override
    public String getMediationAdapterClassName() {
        if (((AppOpenHolder) target).appOpenAd != null) {
            ResponseInfo responseInfo = ((AppOpenHolder) target).appOpenAd.getResponseInfo();
            return responseInfo.getMediationAdapterClassName();
        }
        return null;
    }

    /**
     * Kind 8 path: applies each visible trim path in the target list to path, last entry first.
     */
    public void applyTrimPaths(Path path) {
        ArrayList<TrimPathContent> arrayList = (ArrayList<TrimPathContent>) target;
        for (int i = arrayList.size() - 1; i >= 0; i--) {
            TrimPathContent trimPath = arrayList.get(i);
            if (trimPath != null && !trimPath.isHidden()) {
                // Start and end are percentages and offset is in degrees, so a start of 25 and an
                // offset of 90 both become 0.25.
                com.airbnb.lottie.utils.Utils.applyTrimPathIfNeeded(path, trimPath.getStart().getValue() / 100.0F, trimPath.getEnd().getValue() / 100.0F, trimPath.getOffset().getValue() / 360.0F);
            }
        }
    }

    /**
     * Kind 3 describes the app-open ad's response info, or returns an empty string when none is
     * loaded; other kinds use Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 3:
                return ((AppOpenHolder) target).appOpenAd != null ? ((AppOpenHolder) target).appOpenAd.getResponseInfo().toString() : "";
            default:
                return super.toString();
        }
    }

    @Override
    public void destroyAd(ViewGroup viewGroup) {
        ViewCallback loader = (AdLoader) target;
        if (loader != null) {
            loader.destroyAd(viewGroup);
        }
    }

    /**
     * Runs after an ad show ends, reached through onFinished.
     */
    @Override
    public void onDone(boolean completed) {
        switch (this.kind) {
            // Kind 10: target is a MockDelegate whose own target is the MainActivity to route from
            // its intent.
            case 10:
                MainActivity.routeFromIntent((MainActivity) ((MockDelegate) target).target);
                break;
            // Any other kind: target is a SplashActivity, which opens HowToUseActivity marked as a
            // splash jump and then finishes, so back does not return to the splash.
            default:
                SplashActivity splashActivity = (SplashActivity) target;
                Intent intent = new Intent(splashActivity, HowToUseActivity.class);
                intent.putExtra("isSplashJump", true);
                splashActivity.startActivity(intent);
                splashActivity.finish();
                break;
        }
    }

    // The show's callbacks that this class takes as an AdShowHandler; the end of the show is onDone.
    @Override
    public void onLoaded(ConfigItem item) {
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onFailed(AdResult result) {
    }

    /**
     * The end of an ad show is routed to onDone with the same flag.
     */
    @Override
    public void onFinished(boolean completed) {
        onDone(completed);
    }
}
