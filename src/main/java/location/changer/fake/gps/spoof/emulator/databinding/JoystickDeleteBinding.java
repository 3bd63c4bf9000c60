/*
 * Wraps the joystick delete bar. The root itself serves as the button.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of layout joystick_delete: the whole bar is the drop target (button) that closes the joystick. */
public final class JoystickDeleteBinding {
    public final ConstraintLayout rootView;
    public final View button;

    public JoystickDeleteBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // Both fields refer to the same object, so a listener set on button is set on rootView
        // too.
        this.button = rootView;
    }
}
