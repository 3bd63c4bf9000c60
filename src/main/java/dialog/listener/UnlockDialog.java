/*
 * Reuses the mock dialog layout with unlock texts. Both buttons go through one helper that
 * dismisses and then runs the matching action, which may be null.
 */
package dialog.listener;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import location.changer.fake.gps.spoof.emulator.R;

/**
 * The joystick's unlock dialog once the trial starts are used: "watch ad" runs rewardAction,
 * "upgrade" runs subscribeAction; either closes the dialog first.
 */
public final class UnlockDialog extends Dialog {
    public Runnable rewardAction;
    public Runnable subscribeAction;

    public UnlockDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mock);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.unlock_title);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.unlock_content);
        TextView watch = findViewById(R.id.tv_confirm);
        watch.setText(R.string.watch_ad);
        // The action field is read at click time, not when onCreate runs, so it can be set after
        // the dialog is created.
        watch.setOnClickListener(v -> run(rewardAction));
        TextView upgrade = findViewById(R.id.tv_cancel);
        upgrade.setText(R.string.upgrade);
        upgrade.setOnClickListener(v -> run(subscribeAction));
    }

    private void run(Runnable action) {
        // Closing first means that a screen or dialog opened by the action appears with this one
        // already gone.
        dismiss();
        if (action != null) {
            action.run();
        }
    }
}
