/*
 * Rejects a null adInstance or loadParams through Kotlin Intrinsics, checking adInstance first so
 * its name is reported when both are null.
 */
package app.tasks;

import com.ironsource.rj;
import com.ironsource.y0_2;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class AdParamsValidator {
    public static void validateAdParams(y0_2 adUnit, rj adInstance, Map loadParams) {
        Intrinsics.checkNotNullParameter(adInstance, "adInstance");
        Intrinsics.checkNotNullParameter(loadParams, "loadParams");
    }
}
