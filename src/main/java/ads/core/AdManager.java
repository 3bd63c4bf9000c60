/*
 * Loads either by placement or by a request object; both report through an AdCallback that may
 * receive null.
 */
package ads.core;

import android.content.Context;

import ads.model.AdObject;

/**
 * Loads the ad of a placement and tells the callback the result.
 */
public interface AdManager {
    void loadAd(Context context, AdObject ad, AdCallback callback);

    void loadAdRequest(Context context, AdRequest request, AdCallback callback);
}
