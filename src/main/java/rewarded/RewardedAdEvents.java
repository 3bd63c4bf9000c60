/*
 * Offers static hooks for rewarded-ad events whose bodies only check their non-null arguments.
 * Each one throws NullPointerException from Intrinsics.checkNotNull, naming the parameter, when a
 * required argument is null; the listener argument is not checked.
 */
package rewarded;

import kotlin.jvm.internal.Intrinsics;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener;

public abstract class RewardedAdEvents {
    /**
     * error is checked before adInfo, so when both are null the message names error.
     */
    public static void logAdShowFailed(LevelPlayRewardedAdListener listener, LevelPlayAdError error, LevelPlayAdInfo adInfo) {
        Intrinsics.checkNotNull(error, "error");
        Intrinsics.checkNotNull(adInfo, "adInfo");
    }

    public static void logAdClosed(LevelPlayRewardedAdListener listener, LevelPlayAdInfo adInfo) {
        Intrinsics.checkNotNull(adInfo, "adInfo");
    }

    public static void logAdAvailable(LevelPlayRewardedAdListener listener, LevelPlayAdInfo adInfo) {
        Intrinsics.checkNotNull(adInfo, "adInfo");
    }

    public static void logAdRewarded(LevelPlayRewardedAdListener listener, LevelPlayAdInfo adInfo) {
        Intrinsics.checkNotNull(adInfo, "adInfo");
    }
}
