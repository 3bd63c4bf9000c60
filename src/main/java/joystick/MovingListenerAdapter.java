/*
 * Decorator that marks the view as moving before it forwards each direction to the wrapped
 * listener.
 */
package joystick;

import location.changer.fake.gps.spoof.emulator.view.JoystickView;

/** Wraps the service's move listener for the pad: marks the view as moving and hands each move on. */
public final class MovingListenerAdapter implements OnMovingListener {
    public final JoystickView view;
    public final OnMovingListener listener;

    public MovingListenerAdapter(JoystickView view, OnMovingListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onMoving(float dx, float dy) {
        view.setMoving(true);
        // A null listener is allowed: the view is still marked moving and the move goes nowhere.
        if (listener != null) {
            listener.onMoving(dx, dy);
        }
    }
}
