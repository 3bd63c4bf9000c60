/*
 * Runs on the timer's thread and hands each tick wholly to the static pushCurrentLocation, keeping
 * no state of its own.
 */
package worker;

import java.util.TimerTask;

import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;

/** The change-location timer's tick: pushes the saved point (or removes it when mocking is off). */
public final class MockLocationTask extends TimerTask {
    @Override
    public void run() {
        MyForegroundService.pushCurrentLocation();
    }
}
