package tracking;

/**
 * Counts a provider's ad events.
 */
public interface AdTracker {
}
