/*
 * A singleton over one main-looper Handler: execute runs the task inline when already on the main
 * thread, while post always queues it.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs tasks on the main thread, now or after a delay, and cancels those not yet run.
 */
public final class MainExecutor implements Executor {
    private static final MainExecutor INSTANCE = new MainExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static MainExecutor getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable task) {
        // Running inline saves a trip through the queue when the caller is already on the main
        // thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public void cancel(Runnable task) {
        // removeCallbacks matches by instance, so cancel needs the same Runnable that was posted.
        handler.removeCallbacks(task);
    }
}
