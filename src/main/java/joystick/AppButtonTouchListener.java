/*
 * Touch listener on the floating window's app button that starts JoystickActivity from the
 * service.
 */
package joystick;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;
import location.changer.fake.gps.spoof.emulator.view.JoystickView;

/** The floating control's app button: a tap opens the joystick page over the current app. */
public final class AppButtonTouchListener implements View.OnTouchListener {
    public final JoystickView view;
    public final JoystickService service;

    public AppButtonTouchListener(JoystickView view, JoystickService service) {
        this.view = view;
        this.service = service;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Acts only when the finger lifts, so each gesture starts the page at most once.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Intent intent = new Intent(service, JoystickActivity.class);
            // Needed because a service has no activity task; starting an activity from a context
            // that is not an activity without FLAG_ACTIVITY_NEW_TASK throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            service.startActivity(intent);
        }
        // Consumes every event, so the button gets the whole gesture and no click or parent
        // handling follows.
        return true;
    }
}
