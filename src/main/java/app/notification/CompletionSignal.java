/*
 * Single-value enum marking completion; toString gives a fixed label.
 */
package app.notification;

public enum CompletionSignal {
    COMPLETE;

    @Override
    public final String toString() {
        return "NotificationLite.Complete";
    }

    CompletionSignal() {
    }
}
