/*
 * One-shot layout listener that sets the float window's x once the joystick's width has been
 * measured.
 */
package layout;

import android.view.ViewTreeObserver;

import floatwindow.FloatWindowImpl;
import location.changer.fake.gps.spoof.emulator.view.JoystickView;

/**
 * Runs once after the joystick's first layout (kind 1): with no stored position, the float window is put
 * at the right edge of the screen, its width now known, keeping its height.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final JoystickView view;
    public final int kind;

    public LayoutListener(JoystickView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first, so it runs only once even when the later steps return early.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        FloatWindowImpl window = view.floatWindow;
        // With no window, or moveType 0, the window stays where it is.
        if (window == null || window.config.moveType == 0) {
            return;
        }
        // Example: a 1080-pixel-wide screen and a 150-pixel view give x = 930, flush with the
        // right edge; the value goes both into the config and to the float view.
        int x = view.getResources().getDisplayMetrics().widthPixels - view.getWidth();
        window.config.x = x;
        window.floatView.C(x);
    }
}
