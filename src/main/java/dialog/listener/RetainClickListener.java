/*
 * Handles both buttons of the retain offer by kind, and every click ends in dismiss.
 */
package dialog.listener;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import app.task.TaskRunnable;
import app.update.PromoDialog;

/**
 * The subscription page's retain offer (PromoDialog variant 2): 0 closes it, and the page leaves with
 * it; 1 takes the offer, which the page then shows (TaskRunnable 19), and the page stays.
 */
public final class RetainClickListener implements View.OnClickListener {
    public final PromoDialog dialog;
    public final int kind;

    public RetainClickListener(PromoDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            Context context = dialog.getContext();
            // Unwraps ContextWrappers until an Activity or a plain context is reached, so
            // TaskRunnable gets the page itself.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // Clears the dismiss listener first, so the dismiss below does not run whatever the
            // page attached to it.
            dialog.setOnDismissListener(null);
            new TaskRunnable(context, 19).run();
        }
        dialog.dismiss();
    }
}
