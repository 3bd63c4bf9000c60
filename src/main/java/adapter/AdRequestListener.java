/*
 * Listener for ad requests that also accepts a show callback once one is available.
 */
package adapter;

import ads.core.AdListener;

public interface AdRequestListener extends AdListener {
    void onShowCallback(ShowCallback callback);
}
