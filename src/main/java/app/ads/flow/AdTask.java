/*
 * Extends AppOpenAdManager with the Unity-specific parts: the foreground task it queues, its
 * foreground kind and the place its listener comes from.
 */
package app.ads.flow;

import app.ads.listener.AdListener;
import app.ads.provider.UnityAdProvider;
import app.tasks.ViewTask;
import appopen.AppOpenAdManager;

/**
 * The Unity app-open ad as the application's foreground task (kind 2): shown over the resumed
 * activity when the app comes back to the front (ViewTask kind 1), never to a subscriber.
 */
public abstract class AdTask extends AppOpenAdManager {

    protected AdTask() {
        // The task wraps this manager, so the later foreground show acts on this same instance.
        pendingTask = new ViewTask(new AdTaskCallback(this), 1);
    }

    @Override
    public int foregroundKind() {
        return 2;
    }

    @Override
    protected AdListener settingsListener() {
        // The listener is read from the provider's config on each call, so a replaced config takes
        // effect at once.
        return UnityAdProvider.INSTANCE.getConfig().listener;
    }
}
