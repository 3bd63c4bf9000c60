/*
 * One class that serves as many unrelated callbacks. target holds the object each role acts on,
 * and type picks the branch in the shared methods. Which methods work depends on the constructor
 * used. The map methods need the type-8 constructor, the log methods an AnalyticsLogger target,
 * clearPrefs a SharedPreferences target, and the init callbacks an InitializationCompleteCallback.
 * A mismatched target throws ClassCastException. fetchLocation, subscribe and onStatusChanged
 * drive location lookup, saving the mock location and screen changes after an ad.
 */
package app.net;

import adcore.AdEvent;

import app.ads.AnalyticsLogger;

import app.billing.pay.ByteStringHelper;

import app.callbacks2.RewardAdListener;
import callbacks.MockPointHolder;

import kotlin.jvm.internal.Intrinsics;

import config.ConfigItem;

import crypto.XorCipher;

import io.reactivex.disposables.Disposable;

import io.reactivex.ObservableEmitter;

import entries.CacheEntries;
import entries.CacheEntry;

import executor.MainExecutor;

import geo.LocationTask;

import app.update.CallbackTask;
import app.update.UpdatePrompt;

import log.LogSink;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;
import io.reactivex.Observable;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;

import io.reactivex.schedulers.Schedulers;

import screen.ScreenFragment;
import action.AdRewardAction;
import screen.StatusListener;

import io.reactivex.internal.functions.ObjectHelper;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.ads.mediation.mintegral.MintegralConstants;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.gson.Gson;
import com.mbridge.msdk.out.SDKInitStatusListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.SaveResultRunnable;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public final class AppCallbackHolder implements SDKInitStatusListener, StatusListener, LogSink, ObservableOnSubscribe {

    /**
     * Its runtime type depends on the role; each method casts it to what that role expects.
     */
    public Object target;
    public final int type;

    /** The address callback a screen sets on its fetcher (kind 2); read by geo.LocationTask before target. */
    public helper.AddressCallback callback;

    /**
     * General constructor: the caller supplies the target that matches the role code.
     */
    public AppCallbackHolder(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public AppCallbackHolder(int type) {
        this.type = type;
        switch (type) {

            case 8:
                // Type 8 starts with an empty insertion-ordered map, used by putEntry and
                // getCacheMap; any other type given here leaves target null.
                this.target = new LinkedHashMap<String, CacheEntry>();
                break;

            default:

                break;
        }

    }

    public CacheEntry putEntry(String key, CacheEntry entry) {
        // A null key throws NullPointerException before the map is touched.
        Intrinsics.checkNotNull(key, "key");
        // Returns the entry that was replaced, or null; re-putting a key keeps its original place
        // in iteration order.
        return (CacheEntry) ((LinkedHashMap) this.target).put(key, entry);
    }

    @Override
    public void logDebug(String message) {
        byte[] bytes = {};
        ByteStringHelper.codec.getClass();
        // A null message throws NullPointerException before anything is logged.
        Intrinsics.checkNotNull(message, XorCipher.xorDecode(bytes, new byte[]{}));
        ((AnalyticsLogger) this.target).d(message);
    }

    @Override
    public void logError(String message) {
        byte[] bytes = {};
        ByteStringHelper.codec.getClass();
        Intrinsics.checkNotNull(message, XorCipher.xorDecode(bytes, new byte[]{}));
        ((AnalyticsLogger) this.target).e(message);
    }

    /**
     * Locks the same monitor the Context constructor uses to read the prefs; commit writes to disk
     * before returning.
     */
    public synchronized void clearPrefs() {
        ((SharedPreferences) this.target).edit().clear().commit();
    }

    @Override
    public void onFailure(ConfigItem configItem) {

        switch (type) {

            case 13:
                break;


            default:


        }

    }

    public void scheduleLoad() {
        UpdatePrompt loadState = (UpdatePrompt) this.target;
        // A CallbackTask of kind 0 is queued on the main executor only while inProgress is false;
        // otherwise the call does nothing.
        if (!loadState.inProgress.get()) MainExecutor.getInstance().execute(new CallbackTask(this, 0));
    }

    // The billing client logs under these names.
    public void info(String message) {
        logInfo(message);
    }

    public void error(String message) {
        logError(message);
    }

    @Override
    public void logInfo(String message) {
        byte[] bytes = {};
        ByteStringHelper.codec.getClass();
        Intrinsics.checkNotNull(message, XorCipher.xorDecode(bytes, new byte[]{}));
        ((AnalyticsLogger) this.target).i(message);
    }

    @Override
    public void onSkip() {

        switch (type) {

            case 3:

                break;
            default:

        }

    }

    @Override
    public void onEvent(AdEvent event) {

        switch (type) {

            case 3:

                break;
            default:

        }

    }

    /**
     * A LocationTask of kind 2 runs on the io scheduler, and a 10-second timeout is timed on the
     * computation scheduler. Results arrive on the main thread at LocationTask kind 0 for success
     * and kind 1 for errors, both holding this object. The caller disposes of the returned
     * Disposable to cancel.
     */
    public Disposable fetchLocation(Context context, double latitude, double longitude) {
        LocationTask locationTask = new LocationTask(context, latitude, longitude, 2);
        Observable pipeline = Observable.create(locationTask).subscribeOn(Schedulers.io());
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Scheduler scheduler = Schedulers.computation();
        ObjectHelper.requireNonNull(timeUnit, "timeUnit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return pipeline.timeout(10, timeUnit, scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new LocationTask(this, latitude, longitude, 0), new LocationTask(this, latitude, longitude, 1));
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // target must be a MockPointHolder whose activity holds the location to save.
        MockPointHolder task = (MockPointHolder) this.target;
        MockLocationActivity mockLocationActivity = task.activity;
        LocationBean locationBean = mockLocationActivity.currentLocation;
        Objects.toString(locationBean);
        String json = new Gson().toJson(locationBean);
        // The preferences file is named after the package, so every screen that reads it finds the
        // same saved point.
        SharedPreferences sharedPreferences = mockLocationActivity.getSharedPreferences(mockLocationActivity.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("save_mock_location_data", json);
        // commit writes on whatever thread subscribes, and the result is then posted to the UI
        // thread.
        edit.commit();
        task.activity.runOnUiThread(new SaveResultRunnable(this, 0));
    }

    @Override
    public void onAdClicked() {
        switch (type) {
            case 5:

                break;

            default:

        }

    }

    @Override
    public void onAdClosed() {

        switch (type) {
            case 5:

                break;

            default:

        }

    }

    @Override
    public void onAdImpression() {

        switch (type) {
            case 5:

                break;

            default:


        }

    }

    @Override
    public void onInitFail(String errorMessage) {
        // The init failure is wrapped as a Mintegral adapter error, and only its message reaches
        // the callback.
        AdError sdkError = MintegralConstants.createSdkError(105, errorMessage);
        String message = sdkError.getMessage();
        ((InitializationCompleteCallback) this.target).onInitializationFailed(message);
        sdkError.toString();
    }

    @Override
    public void onInitSuccess() {
        ((InitializationCompleteCallback) this.target).onInitializationSucceeded();
    }

    public AppCallbackHolder(AnalyticsLogger analyticsLogger) {
        // Role built around a logger; the log methods cast target to this AnalyticsLogger.
        this.type = 13;
        ByteStringHelper.decode(new byte[0], new byte[0]);
        this.target = analyticsLogger;
    }

    @Override
    public String toString() {
        switch (type) {

            // Type 6 appends the fragment's own toString to the default text.
            case 6:
                StringBuilder sb = new StringBuilder();
                sb.append(super.toString());
                sb.append("{fragment=");
                sb.append((ScreenFragment) this.target);
                sb.append("}");
                return sb.toString();


            default:
                return super.toString();

        }

    }

    @Override
    public void onStatusChanged(boolean completed) {

        switch (type) {
            case 9:

                // Opens MockLocationActivity only if the user had tapped change location; the flag
                // is cleared first, so a repeated call does not open it twice.
                MainActivity mainActivity = (MainActivity) this.target;
                if (mainActivity.changeLocationClicked) {
                    mainActivity.changeLocationClicked = false;
                    mainActivity.startActivity(new Intent(mainActivity, MockLocationActivity.class));
                }

                break;
            default:

                // Every type other than 9 lands here. target must be a RewardAdListener whose
                // host.callback is an AdRewardAction hosted by a JoystickActivity. The completed
                // flag is ignored, and the stored pendingStart is passed on.
                AdRewardAction stateHolder = (AdRewardAction) ((RewardAdListener) this.target).host.callback;
                JoystickActivity joystickActivity = (JoystickActivity) stateHolder.host;
                boolean joystickActive = JoystickActivity.sEnabled;
                joystickActivity.proceedStart(stateHolder.pendingStart);

        }

    }

    public CacheEntries getCacheMap() {
        // Wraps the live map held by a type-8 holder; any other target throws ClassCastException.
        return new CacheEntries((LinkedHashMap) this.target);
    }

    public AppCallbackHolder(Context context) {
        // Type 1 keeps the app-id preferences as its target.
        this.type = 1;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        this.target = sharedPreferences;
        File noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context);
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        // Android backup does not restore files in the no-backup directory. A missing marker next
        // to non-empty prefs means the prefs exist without it, so they are cleared.
        if (!file.exists()) {
            try {
                // Clearing happens only when this call actually created the marker; if the file
                // appears in the meantime, no clearing is done.
                if (file.createNewFile()) {
                    boolean empty;
                    synchronized (this) {
                        empty = sharedPreferences.getAll().isEmpty();
                    }
                    if (!empty) {
                        clearPrefs();
                    }
                }
            } catch (IOException e) {
                // A failure to create the marker is swallowed, and the prefs are still kept as the
                // target.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    e.getMessage();
                }
            }
        }
    }
}
