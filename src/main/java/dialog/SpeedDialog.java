/*
 * Builds a fresh seek-bar alert dialog on each show call, seeded with the last stored speed; on OK
 * it stores the raised value and passes it on.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.SeekBar;

import io.reactivex.functions.Consumer;

/** Lets the user pick the joystick's speed (1-100 metres per step); the pick goes to listener. */
public class SpeedDialog {
    public final Activity activity;
    public Consumer<Integer> listener;
    public int speed;

    public SpeedDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        SeekBar bar = new SeekBar(activity);
        // The bar runs 0..100, and 0 is lifted to 1 on OK.
        bar.setMax(100);
        bar.setProgress(speed);
        new AlertDialog.Builder(activity)
                .setView(bar)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // A bar left at 0 gives speed 1, so the stored speed is never 0 after an OK.
                    speed = Math.max(1, bar.getProgress());
                    if (listener != null) {
                        // Consumer.accept declares a checked Exception, hence the catch.
                        try {
                            listener.accept(speed);
                        } catch (Exception ignored) {
                            // the listener only stores the value
                        }
                    }
                })
                .show();
    }
}
