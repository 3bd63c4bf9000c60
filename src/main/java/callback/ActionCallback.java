/*
 * For kind 13 only, clears the favourite flag of the joystick activity it reaches through the
 * holder's JoystickFavoriteListener target and then redraws it. Other kinds and the emitted value
 * are ignored.
 */
package callback;

import app.callbacks2.JoystickFavoriteListener;
import io.reactivex.functions.Consumer;
import library.version.ComponentHolder;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;

/** Kind 13: the joystick page's favourite was deleted (ComponentHolder 10), so its point is no longer marked. */
public final class ActionCallback implements Consumer<Object> {
    public final ComponentHolder holder;
    public final int kind;

    public ActionCallback(ComponentHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void accept(Object rows) {
        if (kind == 13) {
            JoystickActivity activity = ((JoystickFavoriteListener) holder.target).activity;
            // The flag is cleared before the refresh so the redraw reads the new state.
            activity.isFavorite = false;
            activity.refreshFavoriteState();
        }
    }
}
