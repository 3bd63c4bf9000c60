package Z7;

import java.util.concurrent.CancellationException;

public interface y {
    void a(CancellationException cancellationException);

    Object d(kotlinx.coroutines.selects.SelectInstance instance);

    Object j(kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    Object m();
}
