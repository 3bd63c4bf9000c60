/*
 * Wraps one value; the receiver has to test it for a Failure itself.
 */
package result;

/**
 * A result handed to a callback (kotlin.Result, which Java cannot box): the value, or a kotlin.Result.Failure.
 */
public final class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }
}
