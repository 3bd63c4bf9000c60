/*
 * Defers an ad load to the main thread. Whoever builds the AdManager request packs it here with
 * the format's loader, the load config, the listener and a context, then posts this runnable. When
 * it runs, it drops the load if the asking screen is gone, and otherwise builds the request and
 * calls FormatLoader.load.
 */
package ads.loader;

import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import java.lang.ref.WeakReference;

import ads.core.EventListener;
import ads.core.LoadRequest;

/**
 * Posted to the main thread with a built ad request: hands it to the format's loader while the
 * screen that asked (the weak reference) is still there. kind: 1 primary, 2 notify, 3 extra format.
 */
public final class AdLoadRunnable implements Runnable {
    public final FormatLoader loader;
    public final AdManagerAdRequest.Builder request;
    public final LoadRequest config;
    public final WeakReference screenRef;
    public final EventListener listener;
    public final Context context;
    public final int kind;

    public AdLoadRunnable(FormatLoader loader, AdManagerAdRequest.Builder request, LoadRequest config,
                          WeakReference screenRef, EventListener listener, Context context, int kind) {
        this.loader = loader;
        this.request = request;
        this.config = config;
        this.screenRef = screenRef;
        this.listener = listener;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A null screenRef means no screen is tied to the load, so it always goes ahead; only a
        // reference that was set and has since been cleared stops it.
        if (screenRef != null && screenRef.get() == null) {
            return;
        }
        // The timeout is set on the builder at run time, so every request built here waits at most
        // 60000 ms, that is 60 seconds, for the network.
        loader.load(context, request.setHttpTimeoutMillis(60000).build(), config, listener);
    }
}
