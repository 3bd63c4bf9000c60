/*
 * Both methods forward to the dispatcher with EmptyCoroutineContext, so the answer and the
 * dispatch depend on the dispatcher alone, not on any context element.
 */
package coroutines;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Asks a task queue's dispatcher whether to hand the worker on, and hands it on.
 */
public final class TaskQueueRegistry {
    public static boolean isDispatchNeeded(CoroutineDispatcher dispatcher, TaskQueue queue) {
        return dispatcher.isDispatchNeeded(EmptyCoroutineContext.INSTANCE);
    }

    public static void dispatch(CoroutineDispatcher dispatcher, TaskQueue queue, Runnable worker) {
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, worker);
    }
}
