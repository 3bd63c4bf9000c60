/*
 * Observable source that runs the position load when subscribed.
 */
package joystick;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;
import location.changer.fake.gps.spoof.emulator.view.JoystickView;

/** Loads the floating control's last saved position in the background (JoystickView.loadLastPosition). */
public final class ServiceSource implements ObservableOnSubscribe<Object> {
    public final JoystickView view;
    public final JoystickService service;

    public ServiceSource(JoystickView view, JoystickService service) {
        this.view = view;
        this.service = service;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        // The emitter is handed on, so loadLastPosition decides when the stream emits or
        // completes; subscribing on a background scheduler keeps the preference read off the main
        // thread.
        JoystickView.loadLastPosition(view, emitter);
    }
}
