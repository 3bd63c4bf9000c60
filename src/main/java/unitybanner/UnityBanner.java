/*
 * Holds one shared BannerManager, created when the class loads; the private constructor keeps the
 * holder itself from being instantiated.
 */
package unitybanner;

import banner.BannerManager;

/**
 * The Unity banner manager (banner.BannerManager) under the name UnityAdProvider.bannerAds() reads.
 */
public final class UnityBanner {
    public static final BannerManager INSTANCE = new BannerManager();

    private UnityBanner() {
    }
}
