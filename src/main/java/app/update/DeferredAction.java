/*
 * Runs one of two follow-ups to an update-config load. Type 0 passes the manager's current config
 * on to MainExecutor, inside a TaskWrapper of kind 6 that also carries the callback. Any other
 * type clears that config and asks the callback, when there is one, to schedule another load.
 */
package app.update;

import common.TaskWrapper;
import executor.MainExecutor;
import app.net.AppCallbackHolder;

/** Posted by DispatchRunnable 6 after it parses the update config: 0 hands the config on, 1 drops it. */
public final class DeferredAction implements Runnable {
    public final int type;
    public final UpdateManager manager;
    public final AppCallbackHolder callback;

    public DeferredAction(UpdateManager manager, AppCallbackHolder callback, int type) {
        this.type = type;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                UpdateConfig info = manager.config;
                // The callback's target is cast to UpdatePrompt, and nothing is queued while its
                // inProgress flag is set, so a prompt already underway is not started twice.
                if (!((UpdatePrompt) callback.target).inProgress.get()) {
                    MainExecutor.getInstance().execute(new TaskWrapper(6, callback, info));
                }
                break;
            default:
                this.manager.config = null;
                // Only this branch allows a null callback. Type 0 always dereferences it and needs
                // an UpdatePrompt target.
                if (this.callback != null) {
                    this.callback.scheduleLoad();
                }
                break;
        }
    }
}
