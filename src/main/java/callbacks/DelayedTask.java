/*
 * Its run reposts the stored task to the UI thread through the Dispatcher singleton, so work
 * started on a background thread still runs its task on the main thread.
 */
package callbacks;

import ads.core.BaseAdsProvider;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import threads.Dispatcher;

/**
 * Posted to the background thread when the provider is not ready yet (AdMobProvider, kind 27):
 * hands its task (the SDK start) on to the main thread.
 */
public final class DelayedTask implements Runnable {
    public final BaseAdsProvider provider;
    public final MyApplication application;
    public final Runnable task;
    public final int kind;

    public DelayedTask(BaseAdsProvider provider, MyApplication application, Runnable task, int kind) {
        this.provider = provider;
        this.application = application;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        Dispatcher.getInstance().runOnUiThread(task);
    }
}
