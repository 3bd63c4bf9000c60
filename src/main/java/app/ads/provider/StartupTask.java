/*
 * Startup work for UnityAdProvider, chosen by mode. Mode 0 resets UnityAppOpen, re-registers its
 * lifecycle and state listeners on the application, starts an app-open load, and attaches a show
 * callback when an interval is set. Any other mode syncs the config and then sets the owner's
 * sampled flag. It does this by comparing a stored rate with a random value kept per install in
 * shared preferences.
 */
package app.ads.provider;

import admobappopen.AppOpenActivityCallbacks;
import state.CallbackEntry;
import ads.core.BaseAdsProvider;
import banner.AdEventCallback;
import app.support.AppUtils;
import helpers.StringHelpers;
import crypto.XorCipher;
import unityappopen.UnityAppOpen;
import ads.model.AdObject;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class StartupTask implements Runnable {
    public final UnityAdProvider owner;
    public final MyApplication application;
    public final int mode;

    public StartupTask(UnityAdProvider owner, MyApplication application, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.application = application;
    }

    @Override
    public final void run() {
        MyApplication application = this.application;
        UnityAdProvider owner = this.owner;
        switch (this.mode) {
            case 0:
                {
                    UnityAppOpen appOpen = UnityAppOpen.INSTANCE;
                    AdObject adUnit = owner.getConfig().adUnit;
                    // Resets status and the last load time before the new load starts.
                    appOpen.status = 1;
                    appOpen.lastLoadTime = 0L;
                    ArrayList activityListeners = application.lifecycleListeners;
                    AppOpenActivityCallbacks activityCallbacks = appOpen.activityCallbacks;
                    // Each listener is removed before it is added, so running mode 0 again does
                    // not leave a second copy in either list.
                    activityListeners.remove(activityCallbacks);
                    ArrayList appStateListeners = application.pendingCallbacks;
                    CallbackEntry stateObserver = appOpen.stateObserver;
                    appStateListeners.remove(stateObserver);
                    application.addLifecycleListener(activityCallbacks);
                    appStateListeners.add(stateObserver);
                    appOpen.load(application.getApplicationContext(), adUnit, false, null);
                    UnityAdProvider provider = UnityAdProvider.INSTANCE;
                    // A show callback is created only when showInterval is not -1 and none exists
                    // yet, so repeated runs keep the first one.
                    if (provider.getConfig().showInterval != -1 && provider.getConfig().showCallback == null) {
                        provider.getConfig().showCallback = new AdEventCallback(appOpen, 9);
                    }
                    return;
                }
            default:
                {
                    // rateKey is the config key, a decoded suffix and the versionName, which falls
                    // back to empty if the package lookup fails. A new app version therefore reads
                    // a new rate entry. sampleKey is rateKey plus another suffix.
                    StringBuilder sb = new StringBuilder().append(owner.remoteConfig().getKey())
                            .append(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
                    String versionName;
                    try {
                        versionName = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        versionName = "";
                    }
                    String rateKey = sb.append(versionName).toString();
                    String sampleKey = StringHelpers.newBuilder(rateKey)
                            .append(XorCipher.xorDecode(new byte[]{},
                            new byte[]{})).toString();
                    owner.remoteConfig().getClass();
                    // The config is synced before sampleRate is read, so the rate comes from the
                    // synced values.
                    BaseAdsProvider.syncConfig(application);
                    double sampleRate = owner.remoteConfig().sampleRate();
                    AtomicBoolean sampled = owner.sampled;
                    // A rate of 1.0 or more samples every install. Below that, the stored rate,
                    // defaulting to the config rate, is compared with a draw between 0.00 and
                    // 0.99. For example, rate 0.3 with draw 0.25 gives sampled, and draw 0.42 does
                    // not.
                    if (sampleRate < 1.0) {
                        float rate = AppUtils.getFloatPref(application, rateKey, owner.remoteConfig().sampleRate());
                        float sample = AppUtils.getFloatPref(application, sampleKey, -1.0F);
                        // Keep one random value per install so the decision stays stable
                        if (sample < 0.0F || sample > 1.0F) {
                            // A missing entry returns the -1 default, which counts as out of
                            // range. A new draw is then committed synchronously, so later runs
                            // reuse the same value.
                            sample = new Random().nextInt(100) * 1.0F / 100.0F;
                            SharedPreferences.Editor editor = AppUtils.getPrefsEditor(application);
                            editor.putFloat(sampleKey, sample);
                            editor.commit();
                        }
                        sampled.set(rate >= sample);
                    } else {
                        sampled.set(true);
                    }
                    return;
                }
        }
    }
}
