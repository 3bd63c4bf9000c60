/*
 * Chains the consent fetch after a task. then ignores the task it is given and calls fetch with
 * the id and token tasks captured at construction. It returns the fetch's Task, so the chain waits
 * on the fetch.
 */
package core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import consent.ConsentManager;

/** Kind 2: once the id and token tasks are done, the consent fetch (app.task.TaskRunnable 4). */
public final class TaskContinuation implements Continuation<Object, Task<Object>> {
    public final ConsentManager manager;
    public final Task idTask;
    public final Task tokenTask;
    public final int kind;

    public TaskContinuation(ConsentManager manager, Task idTask, Task tokenTask, int kind) {
        this.manager = manager;
        this.idTask = idTask;
        this.tokenTask = tokenTask;
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        return manager.fetch(idTask, tokenTask);
    }
}
