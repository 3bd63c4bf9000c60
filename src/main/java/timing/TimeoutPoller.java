/*
 * Reposts itself on the given handler every PERIOD milliseconds until the splash wait reports
 * ready or the timeout has passed since start, then runs the wait once and stops reposting.
 */
package timing;

import android.os.Handler;

import app.ads.provider.SplashWaitTask;

/**
 * Polls the splash's wait until it is ready or the timeout passes, then runs it.
 */
public final class TimeoutPoller implements Runnable {
    public static final long PERIOD = 100L;
    public final SplashWaitTask task;
    public final long start;
    public final long timeout;
    public final Handler handler;

    public TimeoutPoller(SplashWaitTask task, long start, long timeout, Handler handler) {
        this.task = task;
        this.start = start;
        this.timeout = timeout;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Both times are wall-clock milliseconds: with start 1000 and timeout 3000, a check at
        // 4000 gives 3000 >= 3000, so the task runs even if it is not ready.
        if (task.isReady() || System.currentTimeMillis() - start >= timeout) {
            task.run();
        } else {
            handler.postDelayed(this, PERIOD);
        }
    }
}
