/*
 * Wraps the provider's initSdk call in a Runnable so it can be queued on another thread; the
 * fields carry the call's arguments.
 */
package app.ads.provider;

import android.app.Activity;

import callbacks.InitCallback;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;

/**
 * Starts AdMob's SDK off the caller's thread.
 */
public final class AdMobSdkInitTask implements Runnable {
    public final AdMobProvider owner;
    public final MyApplication application;
    public final Activity activity;
    public final InitCallback callback;
    public final int mode;

    public AdMobSdkInitTask(AdMobProvider owner, MyApplication application, Activity activity, InitCallback callback, int mode) {
        this.owner = owner;
        this.application = application;
        this.activity = activity;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Only owner, application, activity and callback reach initSdk; mode is not passed on.
        owner.initSdk(application, activity, callback);
    }
}
