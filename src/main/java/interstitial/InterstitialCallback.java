/*
 * Show handler for interstitials; only kind 10 acts when a show finishes.
 */
package interstitial;

import android.content.Intent;

import ads.AdShowHandler;
import app.ui.ClickHandler;
import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;

/** After the main screen's "Inter_Main" interstitial (kind 10, ClickHandler 0), opens the joystick screen. */
public final class InterstitialCallback implements AdShowHandler {
    public final ClickHandler handler;
    public final int kind;

    public InterstitialCallback(ClickHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onFinished(boolean completed) {
        // Runs whether or not the ad completed, so the joystick screen opens even after a failed
        // or timed-out show; other kinds ignore the result. The handler's target must be a
        // MainActivity, or the cast throws.
        if (kind == 10) {
            MainActivity activity = (MainActivity) handler.target;
            activity.startActivity(new Intent(activity.mActivity, JoystickActivity.class));
        }
    }
}
