/*
 * Throwable that returns itself from fillInStackTrace, so creating it records no stack frames.
 */
package app.notification;

public final class StacktraceFreeException extends Throwable {
    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }

    public StacktraceFreeException(String message) {
        super(message);
    }
}
