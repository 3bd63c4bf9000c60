/*
 * Turns a failed rewarded load into the wrapper's failure report and a false result; a successful
 * load needs nothing here.
 */
package app.callbacks2;

import android.app.Activity;

import ads.core.LoadListener;
import config.ConfigItem;

/**
 * Hears the load of a rewarded ad that is shown as soon as it loads.
 */
public final class AdLoadCallback implements LoadListener {
    public final Activity activity;
    public final AdCallbackWrapper callback;

    public AdLoadCallback(Activity activity, AdCallbackWrapper callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onLoadFailed(ConfigItem error) {
        // The failure goes first and the false result second, so the listener knows why the show
        // ended before it hears that it did.
        callback.onAdFailed(error);
        callback.onShowResult(false);
    }
}
