/*
 * Callback with two outcomes, success or failure; no data is passed.
 */
package app.config;

/** Answer to a remote config fetch (RemoteConfigHelper.addCallback). */
public interface RemoteConfigCallback {
    void onSuccess();

    void onFailure();
}
