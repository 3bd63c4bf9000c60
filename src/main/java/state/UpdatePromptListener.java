/*
 * Points the prompt's weak reference at the most recently resumed activity. On each resume, while
 * inProgress is false, it asks AppCallbackHolder to schedule the config load.
 */
package state;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.config.LifecycleListener;
import app.net.AppCallbackHolder;
import app.update.UpdatePrompt;

/**
 * The update prompt's activity listener: keeps the activity in front for the prompt and, unless a
 * prompt is under way, starts loading the update config; drops the prompt's dialog with its activity.
 */
public final class UpdatePromptListener implements LifecycleListener {
    public final UpdatePrompt prompt;
    public final int kind;

    public UpdatePromptListener(UpdatePrompt prompt, int kind) {
        this.prompt = prompt;
        this.kind = kind;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A weak reference, so the prompt does not keep a closed activity alive.
        prompt.activityRef = new WeakReference(activity);
        if (!prompt.inProgress.get()) {
            new AppCallbackHolder(prompt, kind).scheduleLoad();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity clears the reference. Destroying an older activity leaves the
        // reference to the newer one in place.
        if (prompt.activityRef != null && prompt.activityRef.get() == activity) {
            prompt.dismissDialog(activity);
            prompt.activityRef = null;
        }
    }
}
