/*
 * Serves as both a value and a service. Instances carry an error code and message. loadSwitch
 * reads the static remoteConfig and the current provider from AppDelegate to decide whether to
 * show an app-open ad, and accept logs Rx errors as warnings.
 */
package config;

import android.app.Activity;
import android.util.Log;

import ads.core.AdResult;
import ads.core.AdsCallback;
import ads.core.AdsProvider;
import ads.core.AppDelegate;
import ads.core.NetworkConfig;
import appopen.AppOpenAdManager;
import io.reactivex.functions.Consumer;

/**
 * The error of a failed ad load or show, the remote switch of an ad format, and, as an Rx error
 * consumer, the sink that logs an error.
 */
public class ConfigItem implements AdResult, Consumer<Throwable> {
    public static volatile ConfigItem instance;
    public static NetworkConfig remoteConfig;
    public final int code;
    public final String message;

    public ConfigItem() {
        this(-1, "");
    }

    public ConfigItem(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public void loadSwitch(Activity activity, String key, AdsCallback callback) {
        // The switch is on when the configured switch key is this key and the ads are enabled;
        // then the provider's app-open ad is shown, else the callback is told at once.
        NetworkConfig config = remoteConfig;
        // remoteConfig may be unset, so each link is null-checked. The key match is exact and
        // case-sensitive, and because key is the receiver, a null key throws.
        boolean on = config != null && config.enabled && config.switchConfig != null
                && key.equals(config.switchConfig.switchKey);
        AdsProvider provider = (AdsProvider) AppDelegate.instance.delegate;
        AppOpenAdManager appOpen = provider == null ? null : (AppOpenAdManager) provider.getActivityCallback();
        // A switch that is off and a provider without an AppOpenAdManager both end in
        // onDone(false), so the callback is not left waiting in either case.
        if (!on || appOpen == null) {
            callback.onDone(false);
            return;
        }
        appOpen.show(activity, callback);
    }

    @Override
    public void accept(Throwable error) {
        Log.w("ConfigItem", "ad task failed", error);
    }

    @Override
    public String toString() {
        return "ConfigItem{code=" + code + ", message=" + message + "}";
    }
}
