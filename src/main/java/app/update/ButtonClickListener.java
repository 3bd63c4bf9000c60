/*
 * One listener class serves both buttons, told apart by kind, with any kind other than 0 acting as
 * the later button. The prompt supplies the action, its info and the forced flag.
 */
package app.update;

import android.app.Activity;
import android.content.DialogInterface;

/** The update AlertDialog's buttons: 0 runs the update's action, 1 (later) closes unless forced. */
public final class ButtonClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final UpdatePrompt prompt;
    public final Activity activity;

    public ButtonClickListener(int kind, UpdatePrompt prompt, Activity activity) {
        this.kind = kind;
        this.prompt = prompt;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            prompt.handleAction(activity, prompt.info);
        } else if (!prompt.isForced()) {
            // A forced update leaves the dialog open, so the later button does nothing.
            prompt.dismissDialog(activity);
        }
    }
}
