/*
 * Serves two Rx roles whatever its kind. As a Consumer it forwards each value to the target, which
 * must then be a Consumer. As an ObservableOnSubscribe it emits the joystick view's collapsedSize
 * once, if a view exists, and then completes.
 */
package callbacks;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;

/**
 * The floating control's Rx pieces: kinds 5 and 9 hand a result to the wrapped consumer; kind 6 (on the service)
 * emits the pad size, the control's collapsed size.
 */
public final class ActionAdapter implements Consumer<Object>, ObservableOnSubscribe<Object> {
    public final Object target;
    public final int kind;

    public ActionAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) throws Exception {
        ((Consumer<Object>) target).accept(value);
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        // With no view the subscriber gets only onComplete, an empty stream rather than an error.
        if (JoystickService.joystickView != null) {
            emitter.onNext(JoystickService.joystickView.collapsedSize);
        }
        emitter.onComplete();
    }
}
