/*
 * A process-wide singleton. Background work runs one task at a time, in the order submitted, on a
 * single thread. Main-thread work goes through MainExecutor.
 */
package threads;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import executor.MainExecutor;

/**
 * Runs the ad work on the main thread or on one background thread.
 */
public final class Dispatcher {
    private static final Dispatcher INSTANCE = new Dispatcher();
    /**
     * A single thread, so background tasks never overlap; nothing in this class ever shuts it
     * down.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();

    public static Dispatcher getInstance() {
        return INSTANCE;
    }

    public boolean isMainThread() {
        // True only when called on the main thread's Looper; a worker thread without a Looper
        // gives false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public void runInBackground(Runnable runnable) {
        background.execute(runnable);
    }

    public void execute(Runnable runnable) {
        MainExecutor.getInstance().post(runnable);
    }

    public void runOnUiThread(Runnable runnable) {
        MainExecutor.getInstance().execute(runnable);
    }
}
