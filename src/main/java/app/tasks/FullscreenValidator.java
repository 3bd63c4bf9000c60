/*
 * Three static null checks, one per ad format: banner, fullscreen and native instances each go to
 * Kotlin Intrinsics, which throws with the parameter name when the instance is null.
 */
package app.tasks;

import com.ironsource.id;
import com.ironsource.j0;
import com.ironsource.x5;
import com.ironsource.xm;

import kotlin.jvm.internal.Intrinsics;

public abstract class FullscreenValidator {
    public static void validateBanner(j0 adUnit, x5 bannerAdInstance) {
        Intrinsics.checkNotNullParameter(bannerAdInstance, "bannerAdInstance");
    }

    public static void validateFullscreen(j0 adUnit, id fullscreenAdInstance) {
        Intrinsics.checkNotNullParameter(fullscreenAdInstance, "fullscreenAdInstance");
    }

    public static void validateNative(j0 adUnit, xm nativeAdInstance) {
        Intrinsics.checkNotNullParameter(nativeAdInstance, "nativeAdInstance");
    }
}
