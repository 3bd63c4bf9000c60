/*
 * Bridges AdMob's init callback to the app: it ignores the status and posts an InitFallbackTask of
 * kind 0 to the UI thread.
 */
package app.ads.provider;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import callbacks.InitCallback;
import threads.Dispatcher;

/**
 * Tells the init callback, on the main thread, that AdMob has initialized.
 */
public final class AdMobInitListener implements OnInitializationCompleteListener {
    public final AdMobProvider owner;
    public final InitCallback callback;

    public AdMobInitListener(AdMobProvider owner, InitCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // The status is not passed on, so the callback runs the same way whatever AdMob reported.
        Dispatcher.getInstance().runOnUiThread(new InitFallbackTask(callback, 0));
    }
}
