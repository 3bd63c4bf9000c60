/*
 * Serves as an ad-finished handler that starts MyLocationActivity from the target, and does so
 * only for kind 12.
 */
package action;

import android.content.Intent;

import ads.AdShowHandler;
import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.activity.MyLocationActivity;

/** After the main screen's interstitial (kind 12), opens the my-location screen. */
public final class MyLocationTask implements AdShowHandler {
    public final Object target;
    public final int kind;

    public MyLocationTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFinished(boolean completed) {
        // completed is never checked, so the screen opens whether or not the ad was shown.
        if (kind == 12) {
            // The target must be a MainActivity or the cast throws.
            MainActivity main = (MainActivity) target;
            main.startActivity(new Intent(main, MyLocationActivity.class));
        }
    }
}
