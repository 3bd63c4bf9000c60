/*
 * Sets one shared layout on create and picks the title and body by type. Both buttons dismiss
 * first and then call the listener, which may be null. The two factories are the named way to
 * choose a type.
 */
package dialog.listener;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import location.changer.fake.gps.spoof.emulator.R;

/**
 * Explains a missing start condition: developer options off (type 0) or this app not selected as
 * the mock-location app (type 1). Its action goes to the settings through the listener; its link
 * opens the how-to-use guide.
 */
public final class MockDialog extends Dialog {
    public final int type;
    public MockDialogListener listener;

    public MockDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    public static MockDialog createDeveloperDialog(Context context) {
        return new MockDialog(context, 0);
    }

    public static MockDialog createMockLocationDialog(Context context) {
        return new MockDialog(context, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mock);
        ((TextView) findViewById(R.id.tv_title)).setText(type == 0 ? R.string.developer_dialog_title : R.string.mock_dialog_title);
        ((TextView) findViewById(R.id.tv_content)).setText(type == 0 ? R.string.developer_dialog_content : R.string.mock_dialog_content);
        TextView confirm = findViewById(R.id.tv_confirm);
        // The labels are set in code, so one layout serves both types.
        confirm.setText(R.string.go_to_settings);
        confirm.setOnClickListener(v -> {
            // The dialog is dismissed before the callback, so it is closed whatever the listener
            // then does.
            dismiss();
            if (listener != null) {
                listener.onMockDialogAction();
            }
        });
        TextView cancel = findViewById(R.id.tv_cancel);
        // The secondary button is reused as the how-to-use link.
        cancel.setText(R.string.how_to_use);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.openHowToUse();
            }
        });
    }
}
