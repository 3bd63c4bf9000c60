/*
 * Pairs an event with its subscriber in final fields, so the pair cannot change while it waits.
 */
package events;

/**
 * An event waiting to be delivered, with the subscriber it goes to.
 */
public final class QueuedEvent {
    public final Object event;
    public final Object subscriber;

    public QueuedEvent(Object event, Object subscriber) {
        this.event = event;
        this.subscriber = subscriber;
    }
}
