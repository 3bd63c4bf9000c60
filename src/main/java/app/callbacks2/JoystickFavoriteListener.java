/*
 * Holds a reference to the joystick screen and nothing else. It has no behaviour of its own.
 */
package app.callbacks2;

import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;

/** Holds the joystick page for the favourite removal (ComponentHolder 10). */
public final class JoystickFavoriteListener {
    public final JoystickActivity activity;

    public JoystickFavoriteListener(JoystickActivity activity) {
        this.activity = activity;
    }
}
