package app.tasks;

import com.ironsource.lv;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.or;

import functions.Producer;
import runtime.Preconditions;

public abstract class LazyErrorChecker {
    public static void assertNoLazyError(lv instance, boolean valid, Producer lazyError) {
        Preconditions.checkNotNullParameter(lazyError, "lazyError");
        if (!valid) {
            throw new or((IronSourceError) lazyError.invoke());
        }
    }
}
