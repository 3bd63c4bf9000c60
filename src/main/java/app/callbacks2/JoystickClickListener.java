/*
 * Click handler for the joystick screen's buttons, with kind choosing which button it serves. The
 * history, search and favorites buttons open their screens for a result, tagged with
 * EXTRA_FROM_JOYSTICK and given distinct request codes (4934, 4933, 4935) so the activity can tell
 * the replies apart. The start/stop and my-location buttons read the start button's selected state
 * as the record of whether the joystick is running. Every branch except back logs a
 * joystick_page_btn_click event naming the button.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import ads.MultiAdapter;
import analytics.Analytics;
import app.update.PromoDialog;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.FavoritesActivity;
import location.changer.fake.gps.spoof.emulator.activity.HistoryActivity;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;

public final class JoystickClickListener implements View.OnClickListener {
    public final int kind;
    public final JoystickActivity activity;

    public JoystickClickListener(JoystickActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        JoystickActivity joystickActivity = this.activity;
        switch (this.kind) {
            case 0:
                Analytics.logEvent("joystick_page_btn_click", "history");
                Intent intent = new Intent(joystickActivity.mActivity, HistoryActivity.class);
                intent.putExtra("EXTRA_FROM_JOYSTICK", true);
                // Request code 4934 marks the reply as coming from history, as opposed to 4933 for
                // search and 4935 for favorites.
                joystickActivity.startActivityForResult(intent, 4934);
                return;
            case 1:
                joystickActivity.onBackPressed();
                return;
            case 2:
                Analytics.logEvent("joystick_page_btn_click", "search");
                Intent intent2 = new Intent(joystickActivity.mActivity, SearchAddressActivity.class);
                intent2.putExtra("EXTRA_FROM_JOYSTICK", true);
                joystickActivity.startActivityForResult(intent2, 4933);
                return;
            case 3:
                Analytics.logEvent("joystick_page_btn_click", "my_location");
                // Relocating is refused while the joystick runs, because the button stays selected
                // until stop. Otherwise the permission check is passed true here, against false on
                // start.
                if (joystickActivity.binding.btnStart.isSelected()) {
                    joystickActivity.showToast(R.string.please_stop_location);
                    return;
                } else {
                    joystickActivity.checkLocationPermission(true);
                    return;
                }
            case 4:
                Analytics.logEvent("joystick_page_btn_click", "map_style");
                // The map-style dialog is given a MultiAdapter built around this listener with
                // kind 12.
                new PromoDialog(joystickActivity.mActivity, new MultiAdapter(this, 12)).show();
                return;
            case 5:
                // Selected means running. Stopping ends JoystickService and resets the screen
                // through onJoystickStopped. Starting does not launch the service directly; it
                // goes through the location permission check with false.
                if (joystickActivity.binding.btnStart.isSelected()) {
                    Analytics.logEvent("joystick_page_btn_click", "stop");
                    joystickActivity.stopService(new Intent(joystickActivity.mActivity, JoystickService.class));
                    joystickActivity.onJoystickStopped();
                    return;
                } else {
                    Analytics.logEvent("joystick_page_btn_click", "start");
                    joystickActivity.checkLocationPermission(false);
                    return;
                }
            // Kind 6 and any value not matched above land here.
            default:
                Analytics.logEvent("joystick_page_btn_click", "favorite");
                Intent intent3 = new Intent(joystickActivity.mActivity, FavoritesActivity.class);
                intent3.putExtra("EXTRA_FROM_JOYSTICK", true);
                joystickActivity.startActivityForResult(intent3, 4935);
                return;
        }
    }
}
