/*
 * Pairs a request with the owner it hands itself back to through Owner.release.
 */
package app.task;

/** A request that its owner releases when TaskRunnable 0 runs. */
public final class RequestHolder {
    public final Owner owner;

    public RequestHolder(Owner owner) {
        this.owner = owner;
    }

    public interface Owner {
        void release(RequestHolder holder);
    }
}
