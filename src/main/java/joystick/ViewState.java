/*
 * Two-value state of the floating joystick, collapsed or expanded.
 */
package joystick;

/** The floating joystick's two states. */
public enum ViewState {
    COLLAPSED,
    EXPANDED
}
