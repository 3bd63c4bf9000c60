/*
 * Adds nothing to AdDialog; its one constructor passes owner, context, style and mode through
 * unchanged.
 */
package addialog;

import android.content.Context;

import dialogs.AdDialog;

/** The app-open ad's loading (mode 0) or overlay (mode 1) dialog under the name ComponentHolder uses: a dialogs.AdDialog. */
public final class AdLoadingDialog extends AdDialog {
    public AdLoadingDialog(Object owner, Context context, int style, int mode) {
        super(owner, context, style, mode);
    }
}
