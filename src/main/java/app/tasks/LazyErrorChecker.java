/*
 * Throws an or wrapping an IronSourceError when valid is false. lazyError is invoked only then, so
 * a valid call never builds the error.
 */
package app.tasks;

import com.ironsource.lv;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.or;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class LazyErrorChecker {
    public static void assertNoLazyError(lv instance, boolean valid, Function0 lazyError) {
        Intrinsics.checkNotNullParameter(lazyError, "lazyError");
        if (!valid) {
            throw new or((IronSourceError) lazyError.invoke());
        }
    }
}
