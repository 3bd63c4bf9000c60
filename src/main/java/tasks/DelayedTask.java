/*
 * Only kind 10 does anything. It treats target as MyApplication and calls onForegrounded and then
 * onBackgrounded, in that order; any other kind makes run do nothing.
 */
package tasks;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

/**
 * The application's delayed check, posted when the last activity pauses: it sends the pause and stop
 * notices once no activity came back in time.
 */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 10) {
            MyApplication app = (MyApplication) target;
            app.onForegrounded();
            app.onBackgrounded();
        }
    }
}
