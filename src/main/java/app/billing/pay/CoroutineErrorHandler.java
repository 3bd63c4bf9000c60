package app.billing.pay;

import X7.x;
import X7.y;

public final class CoroutineErrorHandler extends D7.a_2 implements y {
    public CoroutineErrorHandler(x key) {
        super(key);
    }

    @Override
    public void handleException(D7.k_2 coroutineContext, Throwable th) {
        // Exceptions are ignored.
    }
}
