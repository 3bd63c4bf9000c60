/*
 * Holds one shared AdObject per format, created once when the class loads; each name given becomes
 * that object's toString, and every caller reaches the same instances.
 */
package adunits;

import ads.model.AdObject;

/**
 * The app's ad units, one per format.
 */
public final class AdUnits {
    public static final AdObject loadUnit = new AdObject("Inter");
    public static final AdObject bannerUnit = new AdObject("Banner");
    public static final AdObject openAdUnit = new AdObject("OpenAd");
    public static final AdObject snapshotUnit = new AdObject("Snapshot");
    public static final AdObject nativeUnit = new AdObject("Native");
    public static final AdObject rewardUnit = new AdObject("Reward");

    private AdUnits() {
    }
}
