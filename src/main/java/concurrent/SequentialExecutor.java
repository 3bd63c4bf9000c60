/*
 * Holds data only, with no locking of its own. state starts at 1 and runCount at zero, and the
 * queue is a plain ArrayDeque.
 */
package concurrent;

import java.util.ArrayDeque;
import java.util.logging.Logger;

/**
 * The queue an ads.banner.TaskRunnable worker (kind 12) drains in order, with the worker's state
 * (1 idle, 2 queuing, 3 queued, 4 running) and how many times it ran.
 */
public final class SequentialExecutor {
    public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int state = 1;
    public long runCount;
}
