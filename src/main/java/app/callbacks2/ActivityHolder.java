package app.callbacks2;

import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

/** Holds a screen for the callbacks that are handed it (SnapshotDispatcher 12, TaskRunnable 15). */
public final class ActivityHolder {
    public final BaseActivity activity;

    public ActivityHolder(BaseActivity activity) {
        this.activity = activity;
    }
}
