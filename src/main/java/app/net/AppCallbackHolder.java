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

    public Object target;
    public final int type;

    /** The address callback a screen sets on its fetcher (kind 2); read by geo.LocationTask before target. */
    public helper.AddressCallback callback;

    public AppCallbackHolder(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public AppCallbackHolder(int i) {
        this.type = i;
        switch (type) {

            case 8:
                this.target = new LinkedHashMap<String, CacheEntry>();
                break;

            default:

                break;
        }

    }

    public CacheEntry putEntry(String str, CacheEntry entry) {
        Intrinsics.checkNotNull(str, "key");
        return (CacheEntry) ((LinkedHashMap) this.target).put(str, entry);
    }

    @Override
    public void logDebug(String str) {
        byte[] bytes = {};
        ByteStringHelper.codec.getClass();
        Intrinsics.checkNotNull(str, XorCipher.xorDecode(bytes, new byte[]{}));
        ((AnalyticsLogger) this.target).d(str);
    }

    @Override
    public void logError(String str) {
        byte[] bytes = {};
        ByteStringHelper.codec.getClass();
        Intrinsics.checkNotNull(str, XorCipher.xorDecode(bytes, new byte[]{}));
        ((AnalyticsLogger) this.target).e(str);
    }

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
        if (!loadState.inProgress.get()) MainExecutor.getInstance().execute(new CallbackTask(this, 0));
    }

    // The billing client logs under these names.
    public void info(String str) {
        logInfo(str);
    }

    public void error(String str) {
        logError(str);
    }

    @Override
    public void logInfo(String str) {
        byte[] bytes = {};
        ByteStringHelper.codec.getClass();
        Intrinsics.checkNotNull(str, XorCipher.xorDecode(bytes, new byte[]{}));
        ((AnalyticsLogger) this.target).i(str);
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

    public Disposable fetchLocation(Context context, double d10, double d11) {
        LocationTask locationTask = new LocationTask(context, d10, d11, 2);
        Observable pipeline = Observable.create(locationTask).subscribeOn(Schedulers.io());
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Scheduler scheduler = Schedulers.computation();
        ObjectHelper.requireNonNull(timeUnit, "timeUnit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return pipeline.timeout(10, timeUnit, scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new LocationTask(this, d10, d11, 0), new LocationTask(this, d10, d11, 1));
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        MockPointHolder task = (MockPointHolder) this.target;
        MockLocationActivity mockLocationActivity = task.activity;
        LocationBean locationBean = mockLocationActivity.currentLocation;
        Objects.toString(locationBean);
        String json = new Gson().toJson(locationBean);
        SharedPreferences sharedPreferences = mockLocationActivity.getSharedPreferences(mockLocationActivity.getPackageName(), 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("save_mock_location_data", json);
        edit.commit();
        SaveResultRunnable runnable = new SaveResultRunnable(this, 0);
        task.activity.runOnUiThread(runnable);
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
    public void onInitFail(String str) {
        AdError createSdkError = MintegralConstants.createSdkError(105, str);
        String message = createSdkError.getMessage();
        ((InitializationCompleteCallback) this.target).onInitializationFailed(message);
        createSdkError.toString();
    }

    @Override
    public void onInitSuccess() {
        ((InitializationCompleteCallback) this.target).onInitializationSucceeded();
    }

    public AppCallbackHolder(AnalyticsLogger analyticsLogger) {
        this.type = 13;
        ByteStringHelper.decode(new byte[0], new byte[0]);
        this.target = analyticsLogger;
    }

    @Override
    public String toString() {
        switch (type) {

            case 6:
                StringBuilder sb2 = new StringBuilder();
                sb2.append(super.toString());
                sb2.append("{fragment=");
                sb2.append((ScreenFragment) this.target);
                sb2.append("}");
                return sb2.toString();


            default:
                return super.toString();

        }

    }

    @Override
    public void onStatusChanged(boolean z10) {

        switch (type) {
            case 9:

                MainActivity mainActivity = (MainActivity) this.target;
                if (mainActivity.changeLocationClicked) {
                    mainActivity.changeLocationClicked = false;
                    mainActivity.startActivity(new Intent(mainActivity, MockLocationActivity.class));
                }

                break;
            default:

                AdRewardAction stateHolder = (AdRewardAction) ((RewardAdListener) this.target).host.callback;
                JoystickActivity joystickActivity = (JoystickActivity) stateHolder.host;
                boolean joystickActive = JoystickActivity.sEnabled;
                joystickActivity.proceedStart(stateHolder.pendingStart);

        }

    }

    public CacheEntries getCacheMap() {
        return new CacheEntries((LinkedHashMap) this.target);
    }

    public AppCallbackHolder(Context context) {
        this.type = 1;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.target = sharedPreferences;
        File noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context);
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        if (!file.exists()) {
            try {
                if (file.createNewFile()) {
                    boolean empty;
                    synchronized (this) {
                        empty = sharedPreferences.getAll().isEmpty();
                    }
                    if (!empty) {
                        clearPrefs();
                    }
                }
            } catch (IOException e10) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    e10.getMessage();
                }
            }
        }
    }
}
