/*
 * Static hooks for an m2_2 ad unit: validateCallback makes Intrinsics throw when adUnitCallback is
 * null, and noOp has an empty body.
 */
package app.tasks;

import com.ironsource.m2_2;
import com.ironsource.t1;

import kotlin.jvm.internal.Intrinsics;

public abstract class AdUnitValidator {
    public static void noOp(m2_2 adUnit) {
    }

    public static void validateCallback(m2_2 adUnit, t1 adUnitCallback) {
        Intrinsics.checkNotNullParameter(adUnitCallback, "adUnitCallback");
    }
}
