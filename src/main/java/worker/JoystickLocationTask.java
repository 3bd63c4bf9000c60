/*
 * A TimerTask run on the timer's thread at each tick; it pushes only once a joystick point exists,
 * so ticks before the first point do nothing.
 */
package worker;

import java.util.TimerTask;

import location.changer.fake.gps.spoof.emulator.service.JoystickService;

/** The joystick timer's tick: pushes the joystick's current point to the mock providers. */
public final class JoystickLocationTask extends TimerTask {
    public final JoystickService service;

    public JoystickLocationTask(JoystickService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (JoystickService.latLng != null) {
            JoystickService.pushLocation(service);
        }
    }
}
