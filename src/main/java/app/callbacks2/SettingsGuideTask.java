package app.callbacks2;

import android.content.Intent;

import location.changer.fake.gps.spoof.emulator.activity.DeveloperGuideDialogActivity;

/**
 * Posted after JoystickStartTask 4 opens the device-info (kind 0) or the general settings (kind 1):
 * shows the developer-options guide over them.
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
        try {
            Intent intent = new Intent(task.activity.mActivity, DeveloperGuideDialogActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            task.activity.mActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
