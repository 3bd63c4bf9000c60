/*
 * Builds the two low-importance channels but does not register them; callers must pass them to
 * NotificationManager, and NotificationChannel itself needs API 26.
 */
package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The notification channels of the two foreground services (API 26+).
 */
public final class CompatUtils {
    public static final String MOCK_CHANNEL_ID = "mock location channel";
    public static final String JOYSTICK_CHANNEL_ID = "joystick channel";

    public static NotificationChannel createMockChannel() {
        NotificationChannel channel = new NotificationChannel(MOCK_CHANNEL_ID, "Mock location", NotificationManager.IMPORTANCE_LOW);
        // Badges are turned off so these service notifications add no dot to the app icon.
        channel.setShowBadge(false);
        return channel;
    }

    public static NotificationChannel createJoystickChannel(String name) {
        NotificationChannel channel = new NotificationChannel(JOYSTICK_CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
        channel.setShowBadge(false);
        return channel;
    }
}
