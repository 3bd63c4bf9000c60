/*
 * onDraw only increments the public draws counter; the Runnable is held as a field and is not run
 * here.
 */
package monitor;

import android.view.ViewTreeObserver;

/**
 * Counts the draws of the window it was set on by its task.
 */
public final class DrawListener implements ViewTreeObserver.OnDrawListener {
    public final Runnable task;
    public int draws;

    public DrawListener(Runnable task) {
        this.task = task;
    }

    @Override
    public void onDraw() {
        draws++;
    }
}
