/*
 * Implements many callback interfaces in one class: the int type fixed at construction picks which
 * branch each method runs, and target is cast to whatever owner that branch expects, such as a
 * ByteBuffer, a HashSet, an activity, a result dispatcher or an AdMobAppOpenTask. A target of the
 * wrong class is not rejected up front; it fails with a ClassCastException only when a branch
 * casts it. The dialog methods share state through the AdMobAppOpenTask target. showLoadingDialog
 * stores the dialog and its pending DelayedTask in dismissTasks, and the dismiss methods clear the
 * dialog fields. The HashSet constructor feeds getSynchronizedSet and LibraryVersionList.describe.
 */
package library.version;

import addialog.AdLoadingDialog;
import state.AdMobAppOpenTask;
import callback.ShowListener;

import adevents.AdEventListener;
import config.ConfigItem;

import adinfo.AdInfoSource;

import admanager.AppOpenDialogSettings;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import app.ads.provider.AdMobProvider;
import admobinterstitial.AdMobInterstitial;
import app.callbacks2.ActivityActionRunner;
import app.callbacks2.JoystickFavoriteListener;
import app.callbacks2.LocationUpdateListener;
import app.mock.core.MockDelegate;
import app.task.ActivityUtils;
import app.support.AppUtils;
import app.task.TaskRunnable;
import app.callbacks2.SubscriptionHolder;

import callback.ActionCallback;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.maps.model.LatLng;

import common.ItemConsumer;
import common.Response;

import io.reactivex.ObservableEmitter;

import event.ResultEvent;

import executor.MainExecutor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.ObservableOnSubscribe;

import location.changer.fake.gps.spoof.emulator.SplashActivity;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.MyLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

import result.ResultDispatcher;
import result.ResultItem;
import result.ResultListener;

import status.ChangeListener;

import timing.DelayedTask;

/* Shared implementation of several callbacks; "type" selects the behaviour and "target" holds the owner. */
public final class ComponentHolder implements ResultListener, ItemConsumer, AdEventListener, AdInfoSource, ChangeListener, ObservableOnSubscribe {
    public static volatile ComponentHolder instance;
    /**
     * Chosen by the caller in the two-argument and int constructors, and fixed at 6 by the
     * byte-array constructor; each switch falls to its default branch for any value it does not
     * name.
     */
    public final int type;
    /**
     * Final, so a holder keeps one owner for its whole life; its runtime class must match what the
     * branch for type casts it to.
     */
    public final Object target;

    public ComponentHolder(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onFailure(ConfigItem configItem) {
    }

    /**
     * Type 10 treats item as a LocationBean and deletes that favorite by id through the
     * JoystickActivity's favoritesStore, passing a new ActionCallback of type 13 built on this
     * holder. Every other type ignores item and starts the listener's activity only when it is not
     * already running, so repeated calls do not restart it.
     */
    @Override
    public void accept(Object item) {
        switch (this.type) {
            case 10:
                LocationBean locationBean = (LocationBean) item;
                ((JoystickActivity) ((JoystickFavoriteListener) this.target).activity).favoritesStore.deleteFavorite(locationBean.getId(), new ActionCallback(this, 13));
                return;
            default:
                LocationUpdateListener locationUpdateListener = (LocationUpdateListener) this.target;
                if (locationUpdateListener.activity.isRunning()) {
                    return;
                }
                locationUpdateListener.activity.start();
                return;
        }
    }

    /**
     * Reads a big-endian short at absolute index. Right after wrapping, remaining() is the
     * limit, so with limit 10, index 8 reads and index 9 returns -1. A stored 0xFFFF also reads as -1.
     */
    public short getShort(int index) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        // The bound is remaining(), not limit(), so any advance of position would shrink the
        // readable range, while the absolute getShort itself ignores position.
        return byteBuffer.remaining() - index >= 2 ? byteBuffer.getShort(index) : (short) -1;
    }

    @Override
    public void subscribe(ObservableEmitter resultEmitter) {
        // Type 9 runs the splash start-up bookkeeping. Types 13, 14 and 15 do one job each. Types
        // 10, 11, 12 and any unnamed type load all favorites and emit them as one list. Only that
        // list is ever passed to onNext, and no branch calls onComplete.
        switch (this.type) {
            case 9:
                BaseActivity baseActivity = (SplashActivity) this.target;
                MyApplication.inForeground = AppUtils.getIntPref(baseActivity.mActivity, 0, "start counting") != 0;
                SplashActivity.launchCount = AppUtils.getIntPref(MyApplication.firstInstance, 0, "pref launch count");
                // Pre-increment means the stored value is the old count plus one: a stored 3 makes
                // launchCount 4, and 4 is written back.
                AppUtils.putIntPref(MyApplication.firstInstance, ++SplashActivity.launchCount, "pref launch count");
                // Reads the package-named preferences that type 15 writes. A missing key falls
                // back to "", so it counts as empty just like a stored empty string, and a
                // TaskRunnable of type 10 is posted to the UI thread.
                if (TextUtils.isEmpty(((SplashActivity) this.target).getSharedPreferences(((SplashActivity) this.target).getPackageName(), 0).getString("CURRENCY_CODE", ""))) {
                    ((SplashActivity) this.target).runOnUiThread(new TaskRunnable(this, 10));
                    return;
                }
                return;
            case 10:
            case 11:
            case 12:
            default:
                SQLiteDatabase readableDb = ((MockDelegate) this.target).getReadableDb();
                ArrayList favorites = new ArrayList();
                // Highest _id comes first, so rows with ids 1, 2 and 3 give a list ordered 3, 2,
                // 1. An empty table emits an empty list.
                Cursor cursor = readableDb.rawQuery("select * from favorites order by _id desc", null);
                while (cursor.moveToNext()) {
                    LocationBean locationBean = new LocationBean();
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    double latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
                    double longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
                    String address = cursor.getString(cursor.getColumnIndex("address"));
                    String displayName = cursor.getString(cursor.getColumnIndex("display_name"));
                    locationBean.setId(id);
                    locationBean.setLatitude(latitude);
                    locationBean.setLongitude(longitude);
                    locationBean.setAddress(address);
                    locationBean.setDisplayName(displayName);
                    favorites.add(locationBean);
                }
                // The cursor is closed before emitting, so subscribers receive plain LocationBean
                // objects with no open cursor behind them.
                cursor.close();
                resultEmitter.onNext(favorites);
                return;
            case 13:
                // The address lookup runs on whatever thread subscribe runs on. currentAddress is
                // assigned before TaskRunnable type 17 is posted, so UI work queued by that
                // runnable sees the new address.
                MyLocationActivity myLocationActivity = (MyLocationActivity) this.target;
                BaseActivity context = myLocationActivity.mActivity;
                LatLng latLng = myLocationActivity.currentLatLng;
                myLocationActivity.currentAddress = ActivityUtils.getAddress(context, latLng.latitude, latLng.longitude);
                ((MyLocationActivity) this.target).runOnUiThread(new TaskRunnable(this, 17));
                return;
            case 14:
                ((SearchAddressActivity) this.target).mockDelegate.getReadableDb().close();
                return;
            case 15:
                // Logs the pricing phase's amount in micros as "premium-yearly" revenue, then
                // saves the activity's currency code under CURRENCY_CODE. That is the same
                // preference file and key that type 9 checks, so after this runs type 9 no longer
                // posts its runnable unless the saved code is empty.
                SubscriptionHolder subscriptionHandler = (SubscriptionHolder) this.target;
                int i4 = SubscriptionActivity.requestCode;
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) subscriptionHandler.activity;
                BaseActivity context2 = subscriptionActivity.mActivity;
                analytics.Analytics.logRevenue(subscriptionActivity.pricingPhase.getAmountMicros(), "premium-yearly", context2);
                SubscriptionActivity subscriptionActivity2 = (SubscriptionActivity) subscriptionHandler.activity;
                Context context3 = subscriptionActivity2.mActivity;
                String str = subscriptionActivity2.currencyCode;
                SharedPreferences.Editor edit = context3.getSharedPreferences(context3.getPackageName(), 0).edit();
                edit.putString("CURRENCY_CODE", str);
                // commit() writes synchronously and returns only after the value is stored.
                edit.commit();
                return;
        }
    }

    @Override
    public void onAdClosed() {
    }

    /**
     * Type 1 forwards the flag to the ResultDispatcher. Every other type ignores the flag and runs
     * an ActivityActionRunner of type 2 on the MockLocationActivity.
     */
    @Override
    public void onStatusChanged(boolean status) {
        Object target = this.target;
        switch (this.type) {
            case 1:
                ((ResultDispatcher) target).onStatusChanged(status);
                return;
            default:
                MockLocationActivity mockLocationActivity = (MockLocationActivity) target;
                mockLocationActivity.runAction(new ActivityActionRunner(mockLocationActivity, 2));
                return;
        }
    }

    /**
     * Type 1 wraps the response as a ResultItem in a ResultEvent with status 1 and no error, then
     * dispatches it. Any other type drops the response.
     */
    @Override
    public void onResponse(Response response) {
        switch (this.type) {
            case 1:
                ResultItem resultItem = (ResultItem) response;
                ResultDispatcher resultDispatcher = (ResultDispatcher) this.target;
                ResultEvent resultEvent = new ResultEvent();
                resultEvent.error = null;
                resultEvent.status = 1;
                resultEvent.item = resultItem;
                resultDispatcher.dispatch(resultEvent);
                return;
            default:
                return;
        }
    }

    /**
     * Skips destroyed or finishing activities, and skips entirely when the configured
     * loadingDialogId is -1. The new dialog is built from the context held in contextRef, not from
     * the activity argument.
     */
    @Override
    public void showLoadingDialog(Activity activity) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        AdMobAppOpenTask appOpen = (AdMobAppOpenTask) this.target;
        AppOpenDialogSettings adManager = AppOpenDialogSettings.instance;
        if (adManager.getConfig().loadingDialogId == -1) {
            return;
        }
        Dialog dialog = appOpen.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            // The pending task is looked up and removed before dismissLoadingDialog runs, because
            // that call sets loadingDialog to null and the old map key could no longer be reached
            // afterwards.
            MainExecutor.getInstance().cancel((Runnable) ((AdMobAppOpenTask) this.target).dismissTasks.get(((AdMobAppOpenTask) this.target).loadingDialog));
            ((AdMobAppOpenTask) this.target).dismissTasks.remove(((AdMobAppOpenTask) this.target).loadingDialog);
            dismissLoadingDialog();
        }
        ((AdMobAppOpenTask) this.target).loadingDialog = new AdLoadingDialog(this, (Context) ((AdMobAppOpenTask) this.target).contextRef.get(), adManager.getConfig().dialogStyle, 0);
        ((AdMobAppOpenTask) this.target).loadingDialog.show();
        DelayedTask delayedTask = new DelayedTask(this, 6);
        // The delay is the configured loading duration plus 100 ms, so a duration of 2000
        // schedules the task at 2100 ms. It is stored under the new dialog so a later call can
        // cancel it.
        MainExecutor.getInstance().postDelayed(delayedTask, adManager.getConfig().loadingDuration + 100L);
        ((AdMobAppOpenTask) this.target).dismissTasks.put(((AdMobAppOpenTask) this.target).loadingDialog, delayedTask);
    }

    /**
     * Uses the same guards as showLoadingDialog, with overlayDialogId -1 turning it off. No
     * delayed task is scheduled here. The ShowListener of type 0 is attached before show() so it
     * receives the show event.
     */
    @Override
    public void showOverlayDialog(Activity activity) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        AdMobAppOpenTask appOpen = (AdMobAppOpenTask) this.target;
        AppOpenDialogSettings adManager = AppOpenDialogSettings.instance;
        if (adManager.getConfig().overlayDialogId == -1) {
            return;
        }
        appOpen.overlayDialog = new AdLoadingDialog(this, (Context) appOpen.contextRef.get(), adManager.getConfig().dialogStyle, 1);
        ((AdMobAppOpenTask) this.target).overlayDialog.setOnShowListener(new ShowListener(this, 0));
        ((AdMobAppOpenTask) this.target).overlayDialog.show();
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onAdClicked() {
    }

    /**
     * The dialog is made cancelable before the dismiss attempt, so the user can still close it if
     * dismiss is skipped. dismiss() runs only with a non-null, unrestricted context while the
     * dialog is showing. Exceptions are printed rather than thrown. Whenever a dialog was present
     * the field ends up null, so a second call does nothing.
     */
    @Override
    public void dismissOverlayDialog() {
        AdMobAppOpenTask appOpen = (AdMobAppOpenTask) this.target;
        Dialog dialog = appOpen.overlayDialog;
        if (dialog != null) {
            dialog.setCancelable(true);
            ((AdMobAppOpenTask) this.target).overlayDialog.setCanceledOnTouchOutside(true);
            try {
                Context context = ((AdMobAppOpenTask) this.target).overlayDialog.getContext();
                if (context != null && !context.isRestricted() && ((AdMobAppOpenTask) this.target).overlayDialog.isShowing()) {
                    ((AdMobAppOpenTask) this.target).overlayDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((AdMobAppOpenTask) this.target).overlayDialog = null;
        }
    }

    @Override
    public String getAdapterClassName() {
        // Returns null while no interstitial is loaded; otherwise returns the mediation adapter
        // class name from its response info.
        InterstitialAd interstitialAd = ((AdMobInterstitial) ((AdMobProvider) this.target).interstitialAds()).ad;
        return interstitialAd != null ? interstitialAd.getResponseInfo().getMediationAdapterClassName() : null;
    }

    @Override
    public String toString() {
        // Type 2 returns the loaded interstitial's response info, or "" with none. Type 7 appends
        // the fragment to the default text. Other types use Object's form.
        switch (this.type) {
            case 2:
                InterstitialAd interstitialAd = ((AdMobInterstitial) ((AdMobProvider) this.target).interstitialAds()).ad;
                return interstitialAd != null ? interstitialAd.getResponseInfo().toString() : "";
            case 7:
                return super.toString() + "{fragment=" + ((SupportRequestManagerFragment) this.target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Follows the same pattern as dismissOverlayDialog. It leaves dismissTasks untouched, so a
     * caller that needs the pending task gone must cancel and remove it first, as
     * showLoadingDialog does.
     */
    @Override
    public void dismissLoadingDialog() {
        AdMobAppOpenTask appOpen = (AdMobAppOpenTask) this.target;
        Dialog dialog = appOpen.loadingDialog;
        if (dialog != null) {
            dialog.setCancelable(true);
            ((AdMobAppOpenTask) this.target).loadingDialog.setCanceledOnTouchOutside(true);
            try {
                Context context = ((AdMobAppOpenTask) this.target).loadingDialog.getContext();
                if (context != null && !context.isRestricted()) {
                    if (((AdMobAppOpenTask) this.target).loadingDialog.isShowing()) {
                        ((AdMobAppOpenTask) this.target).loadingDialog.dismiss();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((AdMobAppOpenTask) this.target).loadingDialog = null;
        }
    }

    public ComponentHolder(int type) {
        this.type = type;
        // Every type holds the set read by getSynchronizedSet and LibraryVersionList.
        this.target = new HashSet();
    }

    public Set getSynchronizedSet() {
        Set unmodifiableSet;
        // The lock is held only while the view is created. The returned view is live, so it shows
        // later changes to the set, and reading it takes no lock.
        synchronized (((HashSet) this.target)) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) this.target);
        }
        return unmodifiableSet;
    }

    public ComponentHolder(byte[] data, int limit) {
        // Type is always 6. Bytes are read big-endian, and only the first limit bytes are visible.
        // limit must lie between 0 and the array length, or limit() throws.
        this.type = 6;
        this.target = (ByteBuffer) ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN).limit(limit);
    }
}
