/*
 * Reacts to edits in a coordinate dialog's latitude or longitude field, chosen by mode: it shows
 * that field's clear button while the text is non-empty and hides it when the text is empty. On a
 * non-empty edit while the dialog's one-shot flag for that field is set, it logs an analytics
 * event and clears the flag, so later edits are not logged again. Only afterTextChanged does any
 * work.
 */
package dialog.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import analytics.Analytics;

public final class CoordinateTextWatcher implements TextWatcher {
    // 0: latitude field, other: longitude field
    public final int mode;
    public final CoordinateDialog dialog;

    public CoordinateTextWatcher(CoordinateDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
                if (TextUtils.isEmpty(s.toString())) {
                    dialog.binding.clearLatitude.setVisibility(View.GONE);
                } else {
                    // The flag is cleared right after logging, so typing "4" and then "45" logs
                    // the event once.
                    if (dialog.logLatitude) {
                        Analytics.logEvent("go_to_my_location_dialog_click", "enter_latitude");
                        dialog.logLatitude = false;
                    }
                    dialog.binding.clearLatitude.setVisibility(View.VISIBLE);
                }
                break;
            default:
                if (TextUtils.isEmpty(s.toString())) {
                    dialog.binding.clearLongitude.setVisibility(View.GONE);
                } else {
                    if (dialog.logLongitude) {
                        Analytics.logEvent("go_to_my_location_dialog_click", "enter_longitude");
                        dialog.logLongitude = false;
                    }
                    dialog.binding.clearLongitude.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Left empty because all handling happens once the text has changed.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
