/*
 * Null dialogs and dialogs that are not showing are skipped, so callers need no checks of their
 * own.
 */
package app.ui;

import android.app.Dialog;

/** Dialog helper: closes a dialog that is showing. */
public final class UiUtils {

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
