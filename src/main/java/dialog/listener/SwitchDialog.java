/*
 * Shows the given message in the shared mock layout with the title hidden, and offers OK and
 * Cancel. Only OK runs the action, after the dialog closes.
 */
package dialog.listener;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import location.changer.fake.gps.spoof.emulator.R;

/**
 * Asks before switching from one mocking mode to the other (mode 2: joystick to a fixed point);
 * confirm runs the switch.
 */
public final class SwitchDialog extends Dialog {
    public final String message;
    public final Runnable onConfirm;
    public int mode;

    public SwitchDialog(Context context, String message, Runnable onConfirm) {
        super(context);
        this.message = message;
        this.onConfirm = onConfirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mock);
        // The title is hidden because the message carries the whole question.
        findViewById(R.id.tv_title).setVisibility(android.view.View.GONE);
        ((TextView) findViewById(R.id.tv_content)).setText(message);
        TextView confirm = findViewById(R.id.tv_confirm);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            // The dialog is dismissed before the switch runs. onConfirm must not be null, or this
            // call throws.
            dismiss();
            onConfirm.run();
        });
        TextView cancel = findViewById(R.id.tv_cancel);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
    }
}
