/*
 * Keeps the ad, its context, a kind and an AdPlacement built from the placement string. On every
 * paid event it runs a DispatchRunnable2 on the calling thread, passing the AdValue and its
 * currency code. imageTarget starts null and is not read anywhere in this class.
 */
package app.dialog;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import ads.banner.DispatchRunnable2;
import ads.core.LoadedAd;
import app.ads.AdAdapterBase;
import app.ads.AdPlacement;

/**
 * The paid-event listener AdAdapterBase sets on a loaded ad: stores each paid value under the
 * ad's placement (DispatchRunnable2 kind 1).
 */
public final class AdPaidEventListener implements OnPaidEventListener {
    public final AdAdapterBase owner;
    public final Context context;
    public final LoadedAd ad;
    public final AdPlacement placement;
    public final int kind;
    // Where the dialog's image goes once loaded (ads.banner.TaskRunnable kind 11).
    public Object imageTarget;

    public AdPaidEventListener(AdAdapterBase owner, Context context, LoadedAd ad, String placement, int kind) {
        this.owner = owner;
        this.context = context;
        this.ad = ad;
        this.placement = new AdPlacement(placement);
        this.kind = kind;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        new DispatchRunnable2(this, value, value.getCurrencyCode(), context, kind).run();
    }
}
