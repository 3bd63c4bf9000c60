/*
 * One OnClickListener class serves all five floating buttons, told apart by the kind fixed at
 * construction.
 */
package joystick;

import android.view.View;

import location.changer.fake.gps.spoof.emulator.view.JoystickView;

/** The floating control's buttons: kinds 0-3 the direction buttons (up, right, down, left), 4 close. */
public final class ClickHandler implements View.OnClickListener {
    public final JoystickView view;
    public final int kind;

    public ClickHandler(JoystickView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                JoystickView.moveUp(view);
                break;
            case 1:
                JoystickView.moveRight(view);
                break;
            case 2:
                JoystickView.moveDown(view);
                break;
            case 3:
                JoystickView.moveLeft(view);
                break;
            // Any kind other than 0 to 3, not just 4, collapses the view, so an unexpected value
            // closes the control rather than moving it.
            default:
                view.collapse();
                break;
        }
    }
}
