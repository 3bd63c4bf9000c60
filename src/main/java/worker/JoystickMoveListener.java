/*
 * Turns each joystick move into a new latitude and longitude, treating one degree of latitude as
 * 111320 metres and shrinking longitude degrees by the cosine of the latitude.
 */
package worker;

import com.google.android.gms.maps.model.LatLng;

import joystick.OnMovingListener;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;

/**
 * Walks the joystick's point: each move steps JoystickService.latLng by the chosen speed (metres per step) in the
 * given screen direction (x east, y south) and keeps the heading in JoystickService.speed.
 */
public final class JoystickMoveListener implements OnMovingListener {
    private static final double METRES_PER_DEGREE = 111320.0;
    public final JoystickService service;

    public JoystickMoveListener(JoystickService service) {
        this.service = service;
    }

    @Override
    public void onMoving(float dx, float dy) {
        LatLng current = JoystickService.latLng;
        // With no point yet or a zero vector, the point and the heading stay unchanged.
        if (current == null || (dx == 0 && dy == 0)) {
            return;
        }
        // The step length falls back to 10 when no joystick view is set.
        double metres = JoystickService.joystickView != null ? JoystickService.joystickView.getCurrentSpeed() : 10;
        double lat = current.latitude - dy * metres / METRES_PER_DEGREE;
        // At latitude 0, with dx 1 and a 10-metre step, longitude grows by about 0.0000898
        // degrees; at latitude 60 the cosine of 0.5 doubles that.
        double lng = current.longitude + dx * metres / (METRES_PER_DEGREE * Math.cos(Math.toRadians(current.latitude)));
        // atan2(dx, -dy) measures clockwise from north: up (dy -1) gives 0, right gives 90, down
        // gives 180 and left gives -90.
        JoystickService.speed = (float) Math.toDegrees(Math.atan2(dx, -dy));
        JoystickService.latLng = new LatLng(lat, lng);
        JoystickService.active = true;
    }
}
