package app.callbacks2;

import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

/**
 * Carries the map screen to the reward-ad path (RewardAdDialog's listener, AdResultCallback).
 */
public final class LocationUpdateListener {
    public final MockLocationActivity activity;

    public LocationUpdateListener(MockLocationActivity activity) {
        this.activity = activity;
    }
}
