/*
 * Runs one of AdMob's start steps, chosen by mode. Mode 0 wires the app-open ad's callbacks into
 * the application and starts its load; any other mode updates the provider's sampled flag.
 */
package app.ads.provider;

import admobappopen.AdMobAppOpen;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;

/**
 * AdMob's start steps: kind 0 registers and loads the app-open ad, the others keep the sampling
 * flag as the settings give it.
 */
public final class AdMobStartupTask implements Runnable {
    public final AdMobProvider owner;
    public final MyApplication application;
    public final int mode;

    public AdMobStartupTask(AdMobProvider owner, MyApplication application, int mode) {
        this.owner = owner;
        this.application = application;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) {
            AdMobAppOpen appOpen = AdMobAppOpen.INSTANCE;
            // Removing before adding keeps each listener registered only once, even if this step
            // runs again.
            application.lifecycleListeners.remove(appOpen.activityCallbacks);
            application.pendingCallbacks.remove(appOpen.stateObserver);
            application.addLifecycleListener(appOpen.activityCallbacks);
            application.pendingCallbacks.add(appOpen.stateObserver);
            appOpen.load(application, owner.getConfig().adUnit, false, null);
        } else {
            // Once true, sampled stays true; otherwise it turns true only at a sample rate of 1.0
            // or more, so a rate of 0.5 leaves it false.
            owner.sampled.set(owner.remoteConfig().sampleRate() >= 1.0 || owner.sampled.get());
        }
    }
}
