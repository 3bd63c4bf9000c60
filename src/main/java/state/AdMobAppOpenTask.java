/*
 * The pending task built in the constructor reads AdMobProvider's config each time it runs, so a
 * config replaced later is still used. settingsListener likewise returns the current config's
 * listener. foregroundKind 0 marks this ad in the application's callback list.
 */
package state;

import app.ads.listener.AdListener;
import app.ads.provider.AdMobProvider;
import appopen.AppOpenAdManager;

/**
 * The AdMob app-open ad as the application's foreground task (kind 0): shown over the resumed
 * activity when the app comes back to the front, never to a subscriber.
 */
public abstract class AdMobAppOpenTask extends AppOpenAdManager {

    protected AdMobAppOpenTask() {
        pendingTask = new Runnable() {
            @Override
            public void run() {
                showOnForeground(AdMobProvider.INSTANCE.getConfig());
            }
        };
    }

    @Override
    public int foregroundKind() {
        return 0;
    }

    @Override
    protected AdListener settingsListener() {
        return AdMobProvider.INSTANCE.getConfig().listener;
    }
}
