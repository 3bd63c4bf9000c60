/*
 * Runs when a dialog appears and sets the UpdatePrompt's inProgress flag, so the flag reflects a
 * visible dialog. Kind 1 casts the target to the prompt. Kind 2 reaches the prompt through the
 * PromoDialog's presenter and also records the dialog on it.
 */
package callback;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

import app.update.PromoDialog;
import app.update.UpdatePrompt;

/**
 * On-show listener of the app's own dialogs, picked by kind: 1 the update prompt's AlertDialog,
 * 2 the update prompt's PromoDialog (both mark the prompt as showing), 3 the privacy policy dialog.
 */
public final class ShowListener implements DialogInterface.OnShowListener {
    public final Object target;
    public final int kind;

    public ShowListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        switch (kind) {
            case 1: {
                UpdatePrompt prompt = (UpdatePrompt) target;
                prompt.inProgress.set(true);
                break;
            }
            case 2: {
                PromoDialog promo = (PromoDialog) target;
                if (promo.presenter instanceof UpdatePrompt) {
                    UpdatePrompt prompt = (UpdatePrompt) promo.presenter;
                    prompt.inProgress.set(true);
                    // Storing the dialog and a weak reference to its activity lets the prompt find
                    // them later without keeping the activity alive. The reference is replaced
                    // only when binding is an Activity.
                    prompt.dialog = promo;
                    if (promo.binding instanceof android.app.Activity) {
                        prompt.activityRef = new WeakReference(promo.binding);
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
