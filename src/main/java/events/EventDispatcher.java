/*
 * Declares one method that receives the event paired with its subscriber.
 */
package events;

/**
 * Delivers a queued event to its subscriber.
 */
public interface EventDispatcher {
    void deliver(QueuedEvent event);
}
