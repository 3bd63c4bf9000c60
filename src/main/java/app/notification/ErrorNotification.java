/*
 * Wraps a Throwable as a serializable notification value. Equality compares the wrapped errors,
 * and toString embeds the error.
 */
package app.notification;

import java.io.Serializable;

public final class ErrorNotification implements Serializable {
    public final Throwable error;

    public ErrorNotification(Throwable error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ErrorNotification) {
            Throwable other = ((ErrorNotification) obj).error;
            // The result is true for the same reference or for equal errors, so two wrappers
            // holding null errors are equal.
            return this.error == other || (this.error != null && this.error.equals(other));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "NotificationLite.Error[" + this.error + "]";
    }
}
