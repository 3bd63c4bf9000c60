/*
 * Single-callback interface for the joystick's direction, with y growing downward as on screen.
 */
package joystick;

/** Told the unit direction of a joystick move, in screen axes: up is (0, -1), right is (1, 0). */
public interface OnMovingListener {
    void onMoving(float dx, float dy);
}
