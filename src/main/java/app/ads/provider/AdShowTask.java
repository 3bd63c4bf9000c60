package app.ads.provider;

import android.app.Activity;

import callbacks.InitCallback;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class AdShowTask implements Runnable {
    public final UnityAdProvider owner;
    public final MyApplication application;
    public final Activity activity;
    public final InitCallback callback;
    public final int mode;

    public AdShowTask(UnityAdProvider owner0, MyApplication application0, Activity activity0, InitCallback callback0, int mode0) {
        this.mode = mode0;
        this.owner = owner0;
        this.application = application0;
        this.activity = activity0;
        this.callback = callback0;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                {
                    InitCallback callback = this.callback;
                    owner.showAd(application, activity, callback);
                    return;
                }
            default:
                {
                    InitCallback callback = this.callback;
                    owner.showAd(application, activity, callback);
                    return;
                }
        }
    }
}
