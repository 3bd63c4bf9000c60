/*
 * getInstance always returns the one instance created when the class loads; the class adds nothing
 * to SplashAdManager.
 */
package unitysplash;

import splash.SplashAdManager;

/**
 * The Unity Ads splash ad.
 */
public final class UnitySplash extends SplashAdManager {
    private static final UnitySplash INSTANCE = new UnitySplash();

    public static UnitySplash getInstance() {
        return INSTANCE;
    }
}
