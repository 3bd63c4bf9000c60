package app.tasks;

import com.ironsource.n2;
import com.unity3d.mediation.LevelPlayAdInfo;

import runtime.Preconditions;

public abstract class AdInfoValidator {
    public static void validateAdInfo(n2 instance, LevelPlayAdInfo adInfo) {
        Preconditions.checkNotNullParameter(adInfo, "adInfo");
    }
}
