/*
 * Handles clicks on the update dialog's buttons. Action 0 passes the prompt's info and the host
 * activity to UpdatePrompt.handleAction; any other action closes the dialog through dismissDialog
 * unless the prompt is forced. Both paths cast the owning PromoDialog's presenter to UpdatePrompt,
 * so the listener expects a dialog made by PromoDialog's update constructor.
 */
package app.update;

import android.app.Activity;
import android.view.View;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class DialogButtonListener implements View.OnClickListener {
    public final int action;                    // 0=update, otherwise later
    public final PromoDialog dialog;
    /**
     * Host activity handed to the prompt's methods; PromoDialog passes the Activity it keeps in
     * its binding field.
     */
    public final Activity activity;

    public DialogButtonListener(PromoDialog dialog, Activity activity, int action) {
        this.dialog = dialog;
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = this.activity;

        switch (action) {
            case 0: {
                // Update button
                byte[] encoded = {125, 90, 69, -89, -121, -2, 100, 11, 125, 94, 85, -87, -99, -69, 39, 5, 97, 73, 74,
                        -25};
                byte[] key = {8, 42, 33, -58, -13, -101, 68, 105};
                int index = 0;
                int keyIndex = 0;
                // XORs each of the 20 bytes with key[keyIndex], wrapping keyIndex to 0 after 8, so
                // bytes 0, 8 and 16 all use key[0].
                while (index < 20) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    encoded[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(encoded, charset);
                // Throws ClassCastException if the dialog's presenter is not an UpdatePrompt.
                UpdatePrompt presenter = (UpdatePrompt) this.dialog.presenter;
                if (presenter.getService() != null) {
                    presenter.getService().getClass();
                }
                presenter.handleAction(activity, presenter.info);
                break;
            }
            default: {
                // Later button
                byte[] encoded = {-92, -109, 120, -56, 19, -59, 83, -60, -77, -117, 120, -43, 86, -122, 93, -40, -92,
                        -108, 54};
                byte[] key = {-57, -1, 23, -69, 118, -27, 49, -79};
                int index = 0;
                int keyIndex = 0;
                while (index < 19) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    encoded[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(encoded, charset);
                UpdatePrompt presenter = (UpdatePrompt) this.dialog.presenter;
                if (presenter.getService() != null) {
                    presenter.getService().getClass();
                }
                // A forced prompt ignores this button and the dialog stays open; PromoDialog also
                // hides the close button in that case.
                if (!presenter.isForced()) {
                    presenter.dismissDialog(activity);
                }
                break;
            }
        }
    }
}
