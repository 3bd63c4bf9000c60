package Z7;

import java.util.concurrent.CancellationException;

public interface y {
    void a(CancellationException cancellationException);

    Object d(b8.k_2 instance);

    Object j(F7.c continuation);

    Object m();
}
