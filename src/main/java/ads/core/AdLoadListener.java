/*
 * The default bodies do nothing and getDisplayName returns null, so callers must accept a missing
 * name.
 */
package ads.core;

/**
 * Hears an ad unit's start and load, and names what it loaded. Every member is optional.
 */
public interface AdLoadListener {
    default void onInitialized(AdUnit adUnit) {
    }

    default void onAdLoaded(Object loadedAd) {
    }

    default String getDisplayName() {
        return null;
    }
}
