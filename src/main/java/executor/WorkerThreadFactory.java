package executor;

import java.util.concurrent.ThreadFactory;

import ads.banner.TaskRunnable;

/**
 * Makes worker threads whose task runs through ads.banner.TaskRunnable kind 1: with network access
 * forbidden when asked, and errors left to the handler.
 */
public final class WorkerThreadFactory implements ThreadFactory {
    public final boolean blockNetwork;
    public final Object errorHandler;

    public WorkerThreadFactory(boolean blockNetwork, Object errorHandler) {
        this.blockNetwork = blockNetwork;
        this.errorHandler = errorHandler;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(new TaskRunnable(1, this, runnable));
    }
}
