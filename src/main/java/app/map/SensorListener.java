/*
 * Sensor listener bound to a map activity. Accuracy changes are ignored, and only orientation
 * sensor events reach the body of onSensorChanged.
 */
package app.map;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import location.changer.fake.gps.spoof.emulator.base.BaseGoogleMapActivity;

public final class SensorListener implements SensorEventListener {
    public final BaseGoogleMapActivity activity;

    public SensorListener(BaseGoogleMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // getClass() throws NullPointerException if activity is null and otherwise has no
            // effect.
            activity.getClass();
        }
    }
}
