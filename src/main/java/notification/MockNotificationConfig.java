/*
 * Immutable: every field is final and set once. MockNotificationHelper uses address as the title,
 * or the app name when it is null or empty, and labels its button by mocking.
 */
package notification;

/**
 * What the mock-location notification shows: whether mocking is on, and the point (its id,
 * coordinates and address).
 */
public final class MockNotificationConfig {
    public final boolean mocking;
    public final int id;
    public final double latitude;
    public final double longitude;
    public final String address;

    public MockNotificationConfig(boolean mocking, int id, double latitude, double longitude, String address) {
        this.mocking = mocking;
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }
}
