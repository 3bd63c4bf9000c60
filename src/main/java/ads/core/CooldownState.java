/*
 * Mutable cooldown record: isExpired holds only when status is 1, lastShownAt and cooldownMillis
 * are positive, and at least cooldownMillis has elapsed since lastShownAt.
 */
package ads.core;

public final class CooldownState {
    public String label;
    public long lastShownAt;
    public long cooldownMillis;
    public int count;
    public int status;
    public long lastCheckedAt;

    public final boolean isExpired() {
        return status == 1 && lastShownAt > 0 && cooldownMillis > 0 && System.currentTimeMillis() - lastShownAt >= cooldownMillis;
    }
}
