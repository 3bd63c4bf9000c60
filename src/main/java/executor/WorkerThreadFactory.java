/*
 * Each new thread wraps its task in a kind-1 TaskRunnable that is given this factory, so the
 * wrapper can read blockNetwork and errorHandler when it runs.
 */
package executor;

import java.util.concurrent.ThreadFactory;

import ads.banner.TaskRunnable;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

/**
 * Makes worker threads whose task runs through ads.banner.TaskRunnable kind 1: with network access
 * forbidden when asked, and errors left to the handler.
 */
public final class WorkerThreadFactory implements ThreadFactory {
    public final boolean blockNetwork;
    public final GlideExecutor.UncaughtThrowableStrategy errorHandler;

    public WorkerThreadFactory(boolean blockNetwork, GlideExecutor.UncaughtThrowableStrategy errorHandler) {
        this.blockNetwork = blockNetwork;
        this.errorHandler = errorHandler;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // No name or daemon flag is set here, so the thread keeps Thread's defaults.
        return new Thread(new TaskRunnable(1, this, runnable));
    }
}
