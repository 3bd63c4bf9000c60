/*
 * A single-method callback given to AdManager's loads; LoadTask treats a null result as a failed
 * load.
 */
package ads.core;

/**
 * Told the result of an ad load (null when the ads are not ready).
 */
public interface AdCallback {
    void onResult(AdResult result);
}
