/*
 * Consumer of the floating control's background results, with the kind fixed at construction.
 */
package joystick;

import io.reactivex.functions.Consumer;
import location.changer.fake.gps.spoof.emulator.view.JoystickView;

/** Results for the floating control: kind 0 the saved position is loaded, kind 1 the pad size to apply. */
public final class ViewCallback implements Consumer<Object> {
    public final JoystickView view;
    public final int kind;

    public ViewCallback(JoystickView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        // Kind 0 does nothing with its value here; only kind 1 acts, and its value must be an
        // Integer or the cast throws.
        if (kind == 1) {
            JoystickView.applyJoystickSize(view, (Integer) value);
        }
    }
}
