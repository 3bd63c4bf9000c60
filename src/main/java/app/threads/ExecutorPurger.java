/*
 * Runnable with two behaviours. Kind 0 does nothing and reports itself as EmptyRunnable. Any other
 * kind walks RxJava's scheduler pool map, dropping executors that have shut down and purging
 * cancelled tasks from the rest. ExecutorRegistry reads that map once by reflection; if the field
 * cannot be read it falls back to a new empty map, and the walk then finds nothing.
 */
package app.threads;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import io.reactivex.internal.schedulers.SchedulerPoolFactory;

public final class ExecutorPurger implements Runnable {
    public final int kind;

    public ExecutorPurger(int kind) {
        this.kind = kind;
    }

    private final void doNothing() {
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                return;
            default:
                // Drops shut-down executors and purges cancelled tasks from the rest.
                try {
                    // The keys are copied into an ArrayList first, so removing entries from the
                    // map inside the loop does not disturb the iteration. The cast to AbstractMap
                    // can throw, and that is caught below.
                    Iterator iterator = new ArrayList(((AbstractMap) ExecutorRegistry.executors).keySet()).iterator();
                    while (iterator.hasNext()) {
                        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) iterator.next();
                        if (scheduledThreadPoolExecutor.isShutdown()) {
                            ExecutorRegistry.executors.remove(scheduledThreadPoolExecutor);
                        } else {
                            // purge drops cancelled tasks from this live executor's queue without
                            // stopping it.
                            scheduledThreadPoolExecutor.purge();
                        }
                    }
                    return;
                } catch (Throwable throwable) {
                    // Failures go to RxJava's global error handler instead of propagating out of
                    // run.
                    RxJavaPlugins.onError(throwable);
                    return;
                }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "EmptyRunnable";
            default:
                return super.toString();
        }
    }

    // RxJava keeps its pools (SchedulerPoolFactory.POOLS, executor to its marker) package-private: they are read by reflection.
    static final class ExecutorRegistry {
        /**
         * Resolved once, the first time ExecutorRegistry is used.
         */
        static final java.util.Map executors = pools();

        private static java.util.Map pools() {
            try {
                java.lang.reflect.Field field = SchedulerPoolFactory.class.getDeclaredField("POOLS");
                field.setAccessible(true);
                return (java.util.Map) field.get(null);
            } catch (ReflectiveOperationException e) {
                // A failed lookup yields an empty map, so purging becomes a no-op rather than an
                // error.
                return new java.util.concurrent.ConcurrentHashMap();
            }
        }
    }
}
