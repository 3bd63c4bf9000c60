package app.update;

import app.net.AppCallbackHolder;

/** DeferredAction under the name DispatchRunnable posts: 0 hands the parsed config on, 1 drops it. */
public final class UpdateNotifier implements Runnable {
    public final DeferredAction action;

    public UpdateNotifier(UpdateManager manager, AppCallbackHolder callback, int i) {
        this.action = new DeferredAction(manager, callback, i);
    }

    @Override
    public void run() {
        action.run();
    }
}
