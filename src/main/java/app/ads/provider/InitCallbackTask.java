package app.ads.provider;

import ads.core.AppDelegate;
import callbacks.InitCallback;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class InitCallbackTask implements Runnable {
    public final InitCallback callback;
    public final MyApplication application;
    public final int mode;

    public InitCallbackTask(InitCallback callback0, MyApplication application0, int mode0) {
        this.mode = mode0;
        this.callback = callback0;
        this.application = application0;
    }

    @Override
    public final void run() {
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
                    AppDelegate appDelegate2 = new AppDelegate(null);
                    callback.onInitialized(appDelegate2);
                    return;
                }
        }
    }
}
