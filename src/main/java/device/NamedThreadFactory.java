/*
 * Supplies threads to a ThreadFactory user, each numbered from one counter shared by every call.
 */
package device;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes the shared executor's threads: named, daemon, background priority. */
public final class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable r) {
        // incrementAndGet starts the numbering at 1 and keeps the names unique across concurrent
        // calls.
        Thread t = new Thread(r, "app-worker-" + count.incrementAndGet());
        // Daemon threads do not keep the process's JVM alive once all other threads end.
        t.setDaemon(true);
        t.setPriority(Thread.MIN_PRIORITY);
        return t;
    }
}
