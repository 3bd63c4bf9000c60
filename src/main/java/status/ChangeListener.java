/*
 * Default methods route AdShowHandler's onFinished(boolean) to onStatusChanged and swallow the
 * load, shown and failure callbacks. An implementer therefore hears only the end of the show,
 * besides handling the dialogs.
 */
package status;

import android.app.Activity;

import ads.AdShowHandler;
import ads.core.AdResult;
import config.ConfigItem;

/**
 * An ad show's handler under its own names (library.version.ComponentHolder): the show's end is
 * onStatusChanged, and the loading and overlay dialogs around the show are shown and dismissed here.
 */
public interface ChangeListener extends AdShowHandler {
    void onStatusChanged(boolean completed);

    void onFinished();

    void showLoadingDialog(Activity activity);

    void showOverlayDialog(Activity activity);

    void dismissLoadingDialog();

    void dismissOverlayDialog();

    @Override
    default void onFinished(boolean completed) {
        onStatusChanged(completed);
    }

    @Override
    default void onLoaded(ConfigItem item) {
    }

    @Override
    default void onShown() {
    }

    /**
     * Failures stop here; an implementer that needs them must override this method.
     */
    @Override
    default void onFailed(AdResult result) {
    }
}
