/*
 * Holds the one AdMob splash manager, created eagerly and reached through getInstance; it adds no
 * behaviour to SplashAdManager.
 */
package admobsplash;

import splash.SplashAdManager;

/**
 * The AdMob splash ad.
 */
public final class AdMobSplash extends SplashAdManager {
    private static final AdMobSplash INSTANCE = new AdMobSplash();

    public static AdMobSplash getInstance() {
        return INSTANCE;
    }
}
