/*
 * Declares the single call every format loader answers; AdLoadRunnable makes it with the request
 * already built, plus the config and listener that follow the load.
 */
package ads.loader;

import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import ads.core.EventListener;
import ads.core.LoadRequest;

/**
 * Loads one ad format's AdMob ad for a request on the main thread (AdLoadRunnable).
 */
public interface FormatLoader {
    void load(Context context, AdManagerAdRequest request, LoadRequest config, EventListener listener);
}
