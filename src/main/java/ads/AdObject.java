/*
 * Fills a screen's ad slot with the root view of an inflated native layout and its promo list. The
 * int and boolean constructor instead builds an empty object that only holds a location request.
 * The static release stops the one location request kept in LocationRequest's static fields; it
 * runs both before a new request starts and when the first fix arrives.
 */
package ads;

import android.view.View;

import java.util.List;

import location.changer.fake.gps.spoof.emulator.databinding.NativeAdMainBinding;
import location.changer.fake.gps.spoof.emulator.databinding.NativeAdSmallBinding;

/**
 * A screen's banner slot: the native ad view inflated for it and the promos picked for it.
 */
public final class AdObject {
    public final View adView;
    public final List promos;

    public AdObject(NativeAdMainBinding binding, List promos) {
        this.adView = binding.rootView;
        this.promos = promos;
    }

    public AdObject(NativeAdSmallBinding binding, List promos) {
        this.adView = binding.rootView;
        this.promos = promos;
    }

    /** The location request held by a map screen: adView and promos stay null. */
    public LocationRequest request;

    /**
     * Both arguments are ignored; the object serves only as a holder for request.
     */
    public AdObject(int priority, boolean single) {
        this.adView = null;
        this.promos = null;
    }

    /** Stops the running location request, if any. */
    public static void release() {
        // Updates are removed only when a manager and a listener are both set; the listener is
        // cleared in every case, so LocationRequest.isActive then returns false.
        if (LocationRequest.manager != null && LocationRequest.listener != null) {
            LocationRequest.manager.removeUpdates(LocationRequest.listener);
        }
        LocationRequest.listener = null;
    }

    public View getAdView() {
        return adView;
    }
}
