/*
 * Two load paths that report to the same LoadListener: by placement, or by AdOptions that carry a
 * placement and a timeout.
 */
package ads.core;

import android.content.Context;

import ads.model.AdObject;

/**
 * Loads an ad of the given placement and tells the listener.
 */
public interface AdLoader {
    void loadAd(Context context, AdObject adObject, LoadListener listener);

    void loadAdConfig(Context context, AdOptions adConfig, LoadListener listener);
}
