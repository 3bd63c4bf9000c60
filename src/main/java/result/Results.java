package result;

/**
 * kotlin's ResultKt.createFailure under the name FileCacheUtils uses.
 */
public final class Results {
    private Results() {
    }

    public static Failure createFailure(Throwable exception) {
        return new Failure(exception);
    }
}
