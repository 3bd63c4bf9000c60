/*
 * Runs the update prompt's show step. It stores the config on the prompt and stops when
 * shouldUpdate refuses or there is no usable activity. Otherwise it marks the prompt busy, counts
 * the attempt and shows a new PromoDialog.
 */
package common;

import android.app.Activity;

import app.ads.AnalyticsLogger;
import app.net.AppCallbackHolder;
import app.update.PromoDialog;
import app.update.UpdateConfig;
import app.update.UpdatePrompt;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import tasks.ConfigHolder;

/**
 * Hands the parsed update config (kind 6) to its UpdatePrompt, which shows its dialog over the
 * resumed activity when shouldUpdate allows.
 */
public final class TaskWrapper implements Runnable {
    public final int kind;
    public final AppCallbackHolder holder;
    public final UpdateConfig info;

    public TaskWrapper(int kind, AppCallbackHolder holder, UpdateConfig info) {
        this.kind = kind;
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void run() {
        UpdatePrompt prompt = (UpdatePrompt) holder.target;
        prompt.info = info;
        MyApplication application = MyApplication.firstInstance;
        if (!prompt.shouldUpdate(application)) {
            return;
        }
        // A saved weak activity takes precedence over MyApplication.topActivity. A cleared
        // reference gives null and does not fall back to the top activity.
        Activity activity = prompt.activityRef != null ? (Activity) prompt.activityRef.get() : MyApplication.topActivity;
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // inProgress and attempts change only after both checks pass, so a skipped run leaves them
        // untouched. The logger is null when there is no configHolder.
        prompt.inProgress.set(true);
        prompt.attempts++;
        AnalyticsLogger logger = prompt.configHolder == null ? null
                : (AnalyticsLogger) ((ConfigHolder) prompt.configHolder.payload).logger;
        PromoDialog dialog = new PromoDialog(prompt, activity, logger, activity);
        prompt.dialog = dialog;
        dialog.show();
    }
}
