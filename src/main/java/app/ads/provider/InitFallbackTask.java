/*
 * Ends an SDK start by calling the callback's onInitialized with a new AppDelegate that holds
 * null; run does not branch on kind.
 */
package app.ads.provider;

import ads.core.AppDelegate;
import callbacks.InitCallback;

/**
 * Tells the init callback that the SDK start is over (also when it failed or runs in another
 * process).
 */
public final class InitFallbackTask implements Runnable {
    public final InitCallback callback;
    public final int kind;

    public InitFallbackTask(InitCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A null callback makes the run a no-op.
        if (callback != null) {
            callback.onInitialized(new AppDelegate(null));
        }
    }
}
