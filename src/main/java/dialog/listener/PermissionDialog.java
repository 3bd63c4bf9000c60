package dialog.listener;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import location.changer.fake.gps.spoof.emulator.R;

/**
 * Two small dialogs: (context, source, 2) the questionnaire of the main screen (source 0 from the
 * icon, 2 from the drawer), closed by its close view; (context, 3, byte) the location hint, whose
 * allow view opens the app's settings (config2 ClickHandler 2).
 */
public final class PermissionDialog extends Dialog {
    public final int source;
    public final int variant;

    public PermissionDialog(Context context, int source, int variant) {
        super(context);
        this.source = source;
        this.variant = variant;
    }

    public PermissionDialog(Context context, int source, byte filler) {
        super(context);
        this.source = source;
        this.variant = 3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (variant == 3) {
            setContentView(R.layout.dialog_location_hint);
            findViewById(R.id.tv_allow).setOnClickListener(new app.config2.ClickHandler(2, this, getContext()));
            findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        } else {
            setContentView(R.layout.dialog_questionnaire);
            View close = findViewById(R.id.iv_close);
            close.setOnClickListener(new app.ui.ClickHandler(this, 8));
        }
    }
}
