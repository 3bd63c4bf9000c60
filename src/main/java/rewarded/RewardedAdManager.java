/*
 * Base class for one network's rewarded ad. Subclasses supply the network id, the loaded check,
 * the raw request and the presentation. This class adds the unit bookkeeping and the
 * load-then-show fallback. loadAd remembers the last non-null unit and returns at once when an ad
 * is already loaded, and show() calls loadAd when nothing is ready.
 */
package rewarded;

import android.app.Activity;
import android.content.Context;

import adapter.AdAdapter;
import ads.core.AdOptions;
import ads.core.LoadListener;
import ads.model.AdObject;
import adunits.AdUnits;
import app.callbacks2.AdCallbackWrapper;
import config.ConfigItem;

/**
 * A provider's rewarded ad: a show that finds no ad loads one and shows it when it comes; every
 * show ends in the callback's onShowResult, true when the reward was earned.
 */
public abstract class RewardedAdManager implements AdAdapter {
    public Context context;
    public AdObject adUnit;

    public abstract int network();

    public abstract boolean isLoaded();

    public abstract void request(Context context, String unitId, LoadListener listener);

    public abstract void present(Activity activity, AdCallbackWrapper callback);

    @Override
    public void loadAd(Context context, AdObject adObject, LoadListener listener) {
        if (adObject != null) {
            adUnit = adObject;
        }
        // The application context is kept rather than the activity, so the stored context cannot
        // hold on to a finished activity.
        this.context = context.getApplicationContext();
        if (isLoaded()) {
            listener.onLoaded();
            return;
        }
        // If no unit was ever given, an empty id is requested; otherwise the unit's id for this
        // network is used.
        request(this.context, adUnit == null ? "" : adUnit.getAdUnitId(network()), listener);
    }

    @Override
    public void loadAdConfig(Context context, AdOptions adConfig, LoadListener listener) {
        loadAd(context, adConfig.adObject, listener);
    }

    @Override
    public void show(final Activity activity, final AdCallbackWrapper callback) {
        if (isLoaded()) {
            present(activity, callback);
            return;
        }
        // Falls back to AdUnits.rewardUnit only when no unit has been remembered yet.
        loadAd(activity, adUnit == null ? AdUnits.rewardUnit : adUnit, new LoadListener() {
            @Override
            public void onLoaded() {
                // The activity may have closed while the ad was loading, so presenting is skipped
                // and the show is reported as not rewarded.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    callback.onShowResult(false);
                } else {
                    present(activity, callback);
                }
            }

            @Override
            public void onLoadFailed(ConfigItem error) {
                // The failure and a false result are both sent, so a caller waiting on
                // onShowResult always hears back.
                callback.onAdFailed(error);
                callback.onShowResult(false);
            }
        });
    }
}
