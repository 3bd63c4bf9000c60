/*
 * One listener class covers three dialogs, told apart by kind and by the object it holds. Kinds 0
 * and 1 clear the prompt's dialog reference and its inProgress flag. Any other kind destroys the
 * target only when it is a WebView.
 */
package app.update;

import android.content.DialogInterface;
import android.webkit.WebView;

/**
 * On-dismiss listener, picked by kind: 0 the update prompt's AlertDialog, 1 the update prompt's
 * PromoDialog (both end the prompt's turn), 2 the privacy policy dialog (frees its page view).
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Object target;
    public final int kind;

    public DismissListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0: {
                UpdatePrompt prompt = (UpdatePrompt) target;
                prompt.dialog = null;
                prompt.inProgress.set(false);
                break;
            }
            case 1: {
                PromoDialog promo = (PromoDialog) target;
                // When the promo's presenter is not an UpdatePrompt, nothing is changed.
                if (promo.presenter instanceof UpdatePrompt) {
                    UpdatePrompt prompt = (UpdatePrompt) promo.presenter;
                    // The reference is cleared only if the prompt still points at this promo, so a
                    // newer dialog set in the meantime is kept.
                    if (prompt.dialog == promo) {
                        prompt.dialog = null;
                    }
                    prompt.inProgress.set(false);
                }
                break;
            }
            default: {
                if (target instanceof WebView) {
                    ((WebView) target).destroy();
                }
                break;
            }
        }
    }
}
