/*
 * A singleton that keeps the pool sizes, a lock and a volatile slot for the executor, so that
 * creation can be guarded by the lock while reads can go without it.
 */
package device;

import java.util.concurrent.ThreadPoolExecutor;

/** The shared background executor of the start tasks; MyApplication creates it on first use. */
public final class ExecutorHolder {
    public static final ExecutorHolder INSTANCE = new ExecutorHolder();
    public final Object lock = new Object();
    /**
     * At least 2 threads: for example, 8 cores give a core size of 8 and a maximum of 16.
     */
    public final int corePoolSize = Math.max(2, Runtime.getRuntime().availableProcessors());
    public final int maxPoolSize = corePoolSize * 2;
    public volatile ThreadPoolExecutor executor;
}
