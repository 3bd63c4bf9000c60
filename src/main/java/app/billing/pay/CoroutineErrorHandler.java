package app.billing.pay;

import X7.x;
import X7.y;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements y {
    public CoroutineErrorHandler(x key) {
        super(key);
    }

    @Override
    public void handleException(CoroutineContext coroutineContext, Throwable th) {
        // Exceptions are ignored.
    }
}
