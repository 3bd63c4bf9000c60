package app.tasks;

import com.ironsource.id;
import com.ironsource.j0;
import com.ironsource.x5;
import com.ironsource.xm;

import runtime.Preconditions;

public abstract class FullscreenValidator {
    public static void validateBanner(j0 adUnit, x5 bannerAdInstance) {
        Preconditions.checkNotNullParameter(bannerAdInstance, "bannerAdInstance");
    }

    public static void validateFullscreen(j0 adUnit, id fullscreenAdInstance) {
        Preconditions.checkNotNullParameter(fullscreenAdInstance, "fullscreenAdInstance");
    }

    public static void validateNative(j0 adUnit, xm nativeAdInstance) {
        Preconditions.checkNotNullParameter(nativeAdInstance, "nativeAdInstance");
    }
}
