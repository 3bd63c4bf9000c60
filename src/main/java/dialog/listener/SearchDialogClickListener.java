/*
 * Handles the coordinate dialog's buttons, with mode selecting the action: close the dialog, empty
 * the latitude or longitude input, or jump to the typed coordinate. The jump parses both inputs as
 * doubles and accepts them only when latitude is in -90..90 and longitude in -180..180. It then
 * hands a new LocationBean to SearchAddressActivity.goToLocation, using the activity of the
 * dialog's listener. Input that is out of range or unparsable logs a failure event and shows a
 * short toast instead.
 */
package dialog.listener;

import android.view.View;
import android.widget.Toast;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

import analytics.Analytics;
import app.callbacks2.SearchHistoryClickListener;

public final class SearchDialogClickListener implements View.OnClickListener {
    // 0: close, 1: clear latitude, 2: clear longitude, other: go to the entered coordinate
    public final int mode;
    public final CoordinateDialog dialog;

    public SearchDialogClickListener(CoordinateDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                Analytics.logEvent("go_to_my_location_dialog_click", "close");
                dialog.dismiss();
                break;
            case 1:
                dialog.binding.latitudeInput.setText("");
                break;
            case 2:
                dialog.binding.longitudeInput.setText("");
                break;
            default: {
                Analytics.logEvent("search_page_btn_click", "go_to_location");
                // latitude needs a starting value because the catch may run before it is assigned,
                // while longitude and parsed get values on both paths.
                double latitude = 0.0;
                double longitude;
                boolean parsed;
                try {
                    latitude = Double.parseDouble(dialog.binding.latitudeInput.getText().toString());
                    longitude = Double.parseDouble(dialog.binding.longitudeInput.getText().toString());
                    parsed = true;
                } catch (Exception e) {
                    longitude = 0.0;
                    parsed = false;
                }
                // Both bounds are inclusive, so 90.0 and -180.0 pass, while 90.5 or -180.1 fails
                // and shows the toast.
                if (parsed && !(latitude < -90.0) && !(latitude > 90.0)
                        && !(longitude < -180.0) && !(longitude > 180.0)) {
                    // With no listener, valid input does nothing: no event is logged, no toast is
                    // shown and the dialog is not dismissed.
                    if (dialog.listener != null) {
                        Analytics.logEvent("go_to_my_location_dialog_click", "search_success");
                        Analytics.logEvent("search_page_btn_click", "go_to_location_done");
                        SearchHistoryClickListener listener = dialog.listener;
                        LocationBean bean = new LocationBean(latitude, longitude, "");
                        SearchAddressActivity.goToLocation(listener.activity, bean);
                    }
                } else {
                    Analytics.logEvent("go_to_my_location_dialog_click", "search_fail");
                    Toast.makeText(dialog.getContext(), dialog.getContext().getString(R.string.incorrect_coordinate),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
