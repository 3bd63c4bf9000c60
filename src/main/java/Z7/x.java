package Z7;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Waiter;
import kotlinx.coroutines.internal.Segment;

public final class x implements Waiter {
    public final CancellableContinuationImpl a;

    public x(CancellableContinuationImpl delegate) {
        this.a = delegate;
    }

    @Override
    public final void invokeOnCancellation(Segment segment, int index) {
        this.a.invokeOnCancellation(segment, index);
    }
}
