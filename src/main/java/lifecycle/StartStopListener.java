/*
 * Single-method listener called on start.
 */
package lifecycle;

public interface StartStopListener {
    void onStart();
}
