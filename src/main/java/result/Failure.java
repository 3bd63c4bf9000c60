package result;

/**
 * A failed result (kotlin.Result's failure) under the name FileCacheUtils uses: the exception.
 */
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
