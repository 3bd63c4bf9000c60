/*
 * The base for full-screen format adapters. Subclasses supply the format number, their provider,
 * the load request for a placement and the load itself, while the three report methods share one
 * log helper. report writes a debug line tagged with the concrete class name; these defaults never
 * use the context, and subclasses may override them.
 */
package adcore;

import android.content.Context;
import android.util.Log;

import ads.core.BaseAdsProvider;
import placements.AdPlacement;

/**
 * A full-screen ad format on one ad network: it makes the load request for a placement, loads it,
 * and reports what the user saw and did with it.
 */
public abstract class AdAdapter {
    public final String tag = getClass().getSimpleName();

    public abstract int getAdFormat();

    public abstract BaseAdsProvider getConfigProvider();

    public abstract LoadRequest createAdData(AdPlacement placement);

    public abstract void loadAd(Context context, LoadRequest request, LoadCallback callback);

    public void reportShowStart(Context context, AdPlacement placement, String requestId) {
        report("show", placement, requestId);
    }

    public void reportClick(Context context, AdPlacement placement, String requestId) {
        report("click", placement, requestId);
    }

    public void reportReward(Context context, AdPlacement placement, String requestId) {
        report("reward", placement, requestId);
    }

    public void report(String event, AdPlacement placement, String requestId) {
        Log.d(tag, event + " " + placement + " " + requestId);
    }
}
