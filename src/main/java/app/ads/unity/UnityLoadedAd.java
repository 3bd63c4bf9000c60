/*
 * Immutable holder of a loaded Unity ad's placement id, set once.
 */
package app.ads.unity;

/**
 * A Unity full-screen ad that has loaded: its placement (unit) id, which UnityAds.show takes.
 */
public final class UnityLoadedAd {
    public final String unitId;

    public UnityLoadedAd(String unitId) {
        this.unitId = unitId;
    }
}
