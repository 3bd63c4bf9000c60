/*
 * Holds a limited-worker runner's state: tasks in a lock-free queue, a runningWorkers count
 * changed atomically through the static updater, and a separate lock object.
 */
package coroutines;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Tasks run on a dispatcher by a limited number of workers (ads.banner.TaskRunnable kind 8).
 */
public final class TaskQueue {
    /**
     * The updater needs runningWorkers to be a volatile int with exactly this name; renaming the
     * field makes this line throw when the class loads.
     */
    public static final AtomicIntegerFieldUpdater<TaskQueue> RUNNING_WORKERS =
            AtomicIntegerFieldUpdater.newUpdater(TaskQueue.class, "runningWorkers");
    public final CoroutineDispatcher dispatcher;
    public final Object workerLock = new Object();
    public final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public volatile int runningWorkers;

    public TaskQueue(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public Runnable nextTask() {
        // Returns null when no task is waiting.
        return tasks.poll();
    }
}
