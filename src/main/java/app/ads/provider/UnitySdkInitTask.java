/*
 * Queues a Unity SDK start: run passes the application, the activity and the callback to
 * UnityAdProvider.initSdk.
 */
package app.ads.provider;

import android.app.Activity;

import callbacks.InitCallback;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class UnitySdkInitTask implements Runnable {
    /**
     * owner receives the initSdk call; the other fields are its arguments, kept unchanged from
     * construction.
     */
    public final UnityAdProvider owner;
    public final MyApplication application;
    public final Activity activity;
    public final InitCallback callback;
    public final int mode;

    public UnitySdkInitTask(UnityAdProvider owner, MyApplication application, Activity activity, InitCallback callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.application = application;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Mode 0 and every other mode take the same path, so the outcome does not depend on mode;
        // each branch returns right after initSdk.
        switch (this.mode) {
            case 0:
                {
                    InitCallback callback = this.callback;
                    owner.initSdk(application, activity, callback);
                    return;
                }
            default:
                {
                    InitCallback callback = this.callback;
                    owner.initSdk(application, activity, callback);
                    return;
                }
        }
    }
}
