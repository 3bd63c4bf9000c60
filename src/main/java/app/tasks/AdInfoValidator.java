/*
 * Kotlin null check on the LevelPlayAdInfo argument: a null adInfo makes Intrinsics throw an
 * exception that names the parameter.
 */
package app.tasks;

import com.ironsource.n2;
import com.unity3d.mediation.LevelPlayAdInfo;

import kotlin.jvm.internal.Intrinsics;

public abstract class AdInfoValidator {
    public static void validateAdInfo(n2 instance, LevelPlayAdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
    }
}
