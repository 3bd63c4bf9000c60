/*
 * Adds and removes StartStopListener callbacks.
 */
package lifecycle;

public interface ListenerRegistry {
    void addListener(StartStopListener listener);

    void removeListener(StartStopListener listener);
}
