/*
 * RxJava consumer for the joystick screen, with kind choosing the job. Kind 0 clears the favorite
 * flag on any emission. Other kinds take a saved-location count, hide the count badge at zero and
 * show it otherwise, then refresh the count views. Both kinds do nothing once the page is closed.
 */
package app.callbacks2;

import android.view.View;

import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;

public final class JoystickStateConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final JoystickActivity activity;

    public JoystickStateConsumer(JoystickActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                if (!this.activity.isPageClosed()) {
                    this.activity.isFavorite = false;
                    return;
                }
                return;
            default:
                // The emitted item must be an Integer; any other type throws ClassCastException.
                Integer count = (Integer) obj;
                JoystickActivity joystickActivity = this.activity;
                if (joystickActivity.isPageClosed()) {
                    return;
                }
                if (count.intValue() == 0) {
                    joystickActivity.binding.countIndicator.setVisibility(View.GONE);
                } else {
                    joystickActivity.binding.countIndicator.setVisibility(View.VISIBLE);
                }
                JoystickActivity.updateCountViews(joystickActivity);
                return;
        }
    }
}
