/*
 * Supplies the id and its token as two separate Tasks that a caller waits on.
 */
package identity;

import com.google.android.gms.tasks.Task;

/** Gives the installation id and its token for a consent fetch (app.task.TaskRunnable 4). */
public interface IdentityProvider {
    Task getIdTask();

    Task getTokenTask();
}
