/*
 * Runs one step against the UpdatePrompt held as the holder's target. Kind 0 reads the key from
 * the prompt's config holder and registers a LoadCallback for it with the remote config helper.
 * Any other kind clears the prompt's inProgress flag.
 */
package app.update;

import app.config.RemoteConfigHelper;
import app.net.AppCallbackHolder;
import tasks.ConfigHolder;

/**
 * Step of the update prompt's load, picked by kind: 0 asks the remote config for the prompt's key;
 * 1 (fetch failed) and 2 (no value) end the turn with nothing to show.
 */
public final class CallbackTask implements Runnable {
    public final AppCallbackHolder holder;
    public final int kind;

    public CallbackTask(AppCallbackHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        UpdatePrompt prompt = (UpdatePrompt) holder.target;
        if (kind == 0) {
            // With no config holder there is no key to load, and inProgress is left as it is.
            if (prompt.configHolder == null) {
                return;
            }
            String key = ((ConfigHolder) prompt.configHolder.payload).key;
            RemoteConfigHelper.addCallback(new LoadCallback(UpdateManager.getInstance(), key, holder, 0));
        } else {
            prompt.inProgress.set(false);
        }
    }
}
