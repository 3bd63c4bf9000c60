/*
 * A Runnable wrapper that lets the SDK start be queued or posted: run calls startSdk with the
 * stored application and null for its other two arguments.
 */
package common;

import app.ads.provider.AdMobProvider;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;

/**
 * Starts the provider's SDK.
 */
public final class LoadTask implements Runnable {
    public final int kind;
    public final AdMobProvider provider;
    public final MyApplication application;

    public LoadTask(int kind, AdMobProvider provider, MyApplication application) {
        this.kind = kind;
        this.provider = provider;
        this.application = application;
    }

    @Override
    public void run() {
        provider.startSdk(application, null, null);
    }
}
