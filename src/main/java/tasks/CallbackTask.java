package tasks;

import app.ads.provider.InitFallbackTask;
import callbacks.InitCallback;

/**
 * UnityAdProvider's name for app.ads.provider.InitFallbackTask: tells the init callback that the
 * SDK start is over.
 */
public final class CallbackTask implements Runnable {
    private final InitFallbackTask task;

    public CallbackTask(InitCallback callback, int kind) {
        this.task = new InitFallbackTask(callback, kind);
    }

    @Override
    public void run() {
        task.run();
    }
}
