/*
 * Ad loader that can also show its loaded ad in an activity, reporting through a callback wrapper.
 */
package adapter;

import ads.core.AdLoader;

import android.app.Activity;

import app.callbacks2.AdCallbackWrapper;

public interface ShowAdapter extends AdLoader {
    void show(Activity activity, AdCallbackWrapper adCallback);
}
