package app.tasks;

import com.ironsource.rj;
import com.ironsource.y0_2;

import java.util.Map;

import runtime.Preconditions;

public abstract class AdParamsValidator {
    public static void validateAdParams(y0_2 adUnit, rj adInstance, Map loadParams) {
        Preconditions.checkNotNullParameter(adInstance, "adInstance");
        Preconditions.checkNotNullParameter(loadParams, "loadParams");
    }
}
