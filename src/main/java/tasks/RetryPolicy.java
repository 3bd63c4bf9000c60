/*
 * Carries only its kind; it has no state or behaviour of its own.
 */
package tasks;

/**
 * The callback that MyApplication hands to the update-config subscription (rx.CallbackObserver), picked by kind.
 */
public final class RetryPolicy {
    public final int kind;

    public RetryPolicy(int kind) {
        this.kind = kind;
    }
}
