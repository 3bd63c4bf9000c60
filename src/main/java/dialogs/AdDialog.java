/*
 * Shows only a progress bar and blocks closing by the back key and by touches outside. Owner,
 * style and mode are stored for other code to read.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The dialog shown before (mode 0) or during (mode 1) an app-open ad: a spinner that the back key
 * does not close; its owner dismisses it.
 */
public class AdDialog extends Dialog {
    public final Object owner;
    public final int style;
    public final int mode;

    public AdDialog(Object owner, Context context, int style, int mode) {
        super(context);
        this.owner = owner;
        this.style = style;
        this.mode = mode;
        setContentView(new ProgressBar(context));
        setCancelable(false);
        // A tap outside the dialog cannot close it either.
        setCanceledOnTouchOutside(false);
    }
}
