/*
 * A plain holder that keeps the map activity so a later step can read its chosen point; it adds no
 * behaviour.
 */
package callbacks;

import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

/**
 * The map screen whose point AppCallbackHolder saves as the point to mock before the service starts.
 */
public final class MockPointHolder {
    public final MockLocationActivity activity;

    public MockPointHolder(MockLocationActivity activity) {
        this.activity = activity;
    }
}
