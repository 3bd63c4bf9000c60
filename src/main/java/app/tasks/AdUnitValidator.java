package app.tasks;

import com.ironsource.m2_2;
import com.ironsource.t1;

import runtime.Preconditions;

public abstract class AdUnitValidator {
    public static void noOp(m2_2 adUnit) {
    }

    public static void validateCallback(m2_2 adUnit, t1 adUnitCallback) {
        Preconditions.checkNotNullParameter(adUnitCallback, "adUnitCallback");
    }
}
