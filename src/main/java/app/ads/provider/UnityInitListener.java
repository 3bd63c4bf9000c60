/*
 * Receives the Unity Ads initialization result and forwards it to an InitCallback on the main
 * thread. Success and failure are handled alike: the callback gets an AppDelegate built with null.
 * It is called directly when already on the main thread, or through InitCallbackTask mode 0 or 1
 * posted with runOnUiThread.
 */
package app.ads.provider;

import ads.core.AppDelegate;
import callbacks.InitCallback;
import threads.Dispatcher;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class UnityInitListener implements IUnityAdsInitializationListener {
    public final InitCallback callback;
    public final MyApplication application;

    public UnityInitListener(MyApplication application, InitCallback callback) {
        this.application = application;
        this.callback = callback;
    }

    @Override
    public final void onInitializationComplete() {
        InitCallback callback = this.callback;
        boolean onMainThread = Dispatcher.getInstance().isMainThread();
        final MyApplication application = this.application;
        if (onMainThread) {
            application.isMainProcess();
            callback.onInitialized(new AppDelegate(null));
        } else {
            Dispatcher.getInstance().runOnUiThread(new InitCallbackTask(callback, application, 0));
        }
    }

    @Override
    public final void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        InitCallback callback = this.callback;
        boolean onMainThread = Dispatcher.getInstance().isMainThread();
        final MyApplication application = this.application;
        if (onMainThread) {
            application.isMainProcess();
            callback.onInitialized(new AppDelegate(null));
        } else {
            Dispatcher.getInstance().runOnUiThread(new InitCallbackTask(callback, application, 1));
        }
    }
}
