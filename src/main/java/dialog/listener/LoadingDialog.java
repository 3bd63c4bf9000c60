/*
 * Builds its spinner-and-text row in code in the constructor, and turns dismiss into a no-op while
 * the dialog is not showing, so calling it more than once is harmless.
 */
package dialog.listener;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dialog with a spinner and a message, shown while an ad loads.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String message) {
        super(context);
        // Not cancelable: the back key does not close it, only dismiss does.
        setCancelable(false);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        // 16dp converted to pixels: for example, a density of 2.0 gives 32 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(pad, 0, 0, 0);
        content.addView(text);
        setContentView(content);
    }

    @Override
    public void dismiss() {
        // Skips super.dismiss when the dialog is not shown.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
