package rewarded;

import checks.Preconditions;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener;

/**
 * Each method only checks its arguments; the listener is never called, so it may be null.
 */
public abstract class RewardedAdEvents {
    public static void logAdShowFailed(LevelPlayRewardedAdListener listener, LevelPlayAdError error, LevelPlayAdInfo adInfo) {
        // error is checked before adInfo, so when both are null the failure names error.
        Preconditions.checkNotNull(error, "error");
        Preconditions.checkNotNull(adInfo, "adInfo");
    }

    public static void logAdClosed(LevelPlayRewardedAdListener listener, LevelPlayAdInfo adInfo) {
        Preconditions.checkNotNull(adInfo, "adInfo");
    }

    public static void logAdAvailable(LevelPlayRewardedAdListener listener, LevelPlayAdInfo adInfo) {
        Preconditions.checkNotNull(adInfo, "adInfo");
    }

    public static void logAdRewarded(LevelPlayRewardedAdListener listener, LevelPlayAdInfo adInfo) {
        Preconditions.checkNotNull(adInfo, "adInfo");
    }
}
