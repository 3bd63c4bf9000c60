/*
 * Two constructors give two uses of one LoadingDialog subclass: the message form keeps the spinner
 * row, and the context-only form replaces it with a single Allow button. allowClicked is static,
 * so it is shared by every instance.
 */
package dialog.listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

/**
 * The dialog shown while an interstitial loads (context and message); with the context alone, the
 * joystick's overlay-permission dialog, whose button opens the system setting.
 */
public final class AdLoadDialog extends LoadingDialog {
    /** Set when the user went to allow the overlay; the next start logs it once. */
    public static boolean allowClicked;
    public Object listener;
    public Object delegate;

    public AdLoadDialog(Context context, String message) {
        super(context, message);
    }

    public AdLoadDialog(final Context context) {
        // The message is empty because the spinner row is replaced below.
        super(context, "");
        setCancelable(true);
        Button allow = new Button(context);
        allow.setText("Allow");
        allow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before leaving, so the flag is already in place when the user comes back.
                allowClicked = true;
                dismiss();
                // The package: URI opens the overlay setting for this app rather than the full
                // list.
                context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + context.getPackageName())));
            }
        });
        // Replaces the spinner row built by the superclass constructor.
        setContentView(allow);
    }
}
