/*
 * Keeps the Context given at construction in a final field that callers read directly.
 */
package ui.input;

import android.content.Context;

/**
 * Shows the soft keyboard for an input (ads.banner.TaskRunnable kind 3).
 */
public final class InputController {
    public final Context context;

    public InputController(Context context) {
        this.context = context;
    }
}
