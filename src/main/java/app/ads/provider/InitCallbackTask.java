/*
 * A Runnable posted to the UI thread by UnityInitListener. It calls the init callback with a new
 * AppDelegate built with null. Modes 0 and 1 run identical code, so the callback receives the same
 * result for success and failure.
 */
package app.ads.provider;

import ads.core.AppDelegate;
import callbacks.InitCallback;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class InitCallbackTask implements Runnable {
    public final InitCallback callback;
    public final MyApplication application;
    public final int mode;

    public InitCallbackTask(InitCallback callback, MyApplication application, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.application = application;
    }

    @Override
    public final void run() {
        // mode only selects a branch. Each branch calls isMainProcess, discards the result, and
        // then notifies.
        switch (this.mode) {
            case 0:
                {
                    application.isMainProcess();
                    AppDelegate appDelegate = new AppDelegate(null);
                    callback.onInitialized(appDelegate);
                    return;
                }
            default:
                {
                    application.isMainProcess();
                    AppDelegate appDelegate = new AppDelegate(null);
                    callback.onInitialized(appDelegate);
                    return;
                }
        }
    }
}
