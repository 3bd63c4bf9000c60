/*
 * Leaves readiness, refreshing, fetching and result handling abstract. The shared state is the
 * config supplier, clock, identity provider and executor, which subclasses read. fetch receives
 * the id and token tasks themselves, so it reads their results.
 */
package consent;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

/**
 * Keeps the consent settings fresh (app.task.TaskRunnable 4): while they are current it only
 * refreshes, else it fetches them with the installation id and token (core.TaskContinuation 2)
 * and takes the result (core.TaskResultHandler 6).
 */
public abstract class ConsentManager {
    public Supplier<ConsentConfig> configProvider;
    public Clock clock;
    public Object identityProvider;
    public ScheduledExecutorService executor;

    public abstract boolean isReady();

    public abstract void refresh();

    public abstract Task fetch(Task idTask, Task tokenTask);

    public abstract void onFetched(Task fetchTask);
}
