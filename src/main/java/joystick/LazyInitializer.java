/*
 * Function0 that computes one of the floating control's values on first use; the kind picks which.
 */
package joystick;

import kotlin.jvm.functions.Function0;
import location.changer.fake.gps.spoof.emulator.databinding.ViewFloatBinding;
import location.changer.fake.gps.spoof.emulator.view.JoystickView;

/** The floating control's lazy values: kind 0 its view_float binding, 1 the default X, 2 the default Y. */
public final class LazyInitializer implements Function0<Object> {
    public final JoystickView view;
    public final int kind;

    public LazyInitializer(JoystickView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // Binds to the view itself, so the view must already hold the view_float layout.
                return ViewFloatBinding.bind(view);
            // Example: a width of 1080 and a collapsed size of 120 give x = 960.
            case 1:
                // right edge, one collapsed width in
                return view.screenWidth - view.collapsedSize;
            // Every kind other than 0 and 1 gives the default Y; example: a 2400-pixel-tall screen
            // gives 800.
            default:
                // a third of the way down
                return view.screenHeight / 3;
        }
    }
}
