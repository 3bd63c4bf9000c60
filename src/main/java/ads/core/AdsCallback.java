/*
 * A single boolean callback, so a lambda can receive whether the ad appeared.
 */
package ads.core;

/**
 * Told once whether an ad was shown.
 */
public interface AdsCallback {
    void onDone(boolean shown);
}
