/*
 * Runnable that, when run, runs TaskRunnable kind 1 at once with the activity reached through its
 * JoystickStartTask. The kind field is stored but does not change what run does.
 */
package app.callbacks2;

import app.task.TaskRunnable;

/**
 * Posted after JoystickStartTask 4 opens the device-info (kind 0) or the general settings (kind 1):
 * shows the developer-options guide over them (TaskRunnable 1).
 */
public final class SettingsGuideTask implements Runnable {
    public final JoystickStartTask task;
    public final int kind;

    public SettingsGuideTask(JoystickStartTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        new TaskRunnable(task.activity.mActivity, 1).run();
    }
}
