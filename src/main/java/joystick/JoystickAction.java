/*
 * One class is both the Consumer for the picked speed and an Observable source for the background
 * jobs.
 */
package joystick;

import app.support.AppUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;
import location.changer.fake.gps.spoof.emulator.view.JoystickView;

/**
 * The floating control's jobs: kind 0 takes the speed picked in SpeedDialog; kind 1 (background) saves the
 * window position; kind 2 (background) ends the key-control window half a second after the last key move.
 */
public final class JoystickAction implements Consumer<Integer>, ObservableOnSubscribe<Object> {
    public final JoystickView view;
    public final int kind;

    public JoystickAction(JoystickView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void accept(Integer speed) {
        // Applies the picked speed whatever the kind.
        view.setCurrentSpeed(speed);
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws InterruptedException {
        // Kinds 1 and 2 are told apart only here; any kind other than 1 takes the key-control
        // path.
        if (kind == 1) {
            AppUtils.putIntPref(view.getContext(), view.lastX, "PREF_JOYSTCK_LAST_X");
            AppUtils.putIntPref(view.getContext(), view.lastY, "PREF_JOYSTCK_LAST_Y");
        } else {
            // The flag stays up during the 500 ms sleep, marking an end that is pending. The sleep
            // blocks its thread, so this must be subscribed on a background scheduler, never the
            // main thread. Afterwards key control is switched off for the whole service.
            view.moveScheduled = true;
            Thread.sleep(500L);
            JoystickService.keyControlActive = false;
            view.moveScheduled = false;
        }
        emitter.onComplete();
    }
}
