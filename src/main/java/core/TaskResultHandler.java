/*
 * Passes the captured fetch task to onFetched, not the task handed to then, and returns null, so
 * any following step gets a null result.
 */
package core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import consent.ConsentManager;

/** Kind 6: hands the finished consent fetch to its manager (app.task.TaskRunnable 4). */
public final class TaskResultHandler implements Continuation {
    public final int kind;
    public final ConsentManager manager;
    public final Task fetchTask;

    public TaskResultHandler(int kind, ConsentManager manager, Task fetchTask) {
        this.kind = kind;
        this.manager = manager;
        this.fetchTask = fetchTask;
    }

    @Override
    public Object then(Task task) {
        manager.onFetched(fetchTask);
        return null;
    }
}
