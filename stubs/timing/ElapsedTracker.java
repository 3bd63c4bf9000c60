package timing;

/**
 * Stand-in for an SDK-internal time tracker that app.tasks.TimedTask's merged SDK lambdas update
 * (its default opcode; no job of the app reaches it): keeps the last time it was given.
 */
public final class ElapsedTracker {
    public long lastTimestamp;

    public static void update(ElapsedTracker tracker, long timestamp) {
        tracker.lastTimestamp = timestamp;
    }
}
