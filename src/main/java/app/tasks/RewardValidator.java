/*
 * Null-checks the reward and then the adInfo through Kotlin Intrinsics, so a null reward is
 * reported first when both are null.
 */
package app.tasks;

import com.ironsource.hl;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.rewarded.LevelPlayReward;

import kotlin.jvm.internal.Intrinsics;

public abstract class RewardValidator {
    public static void validateReward(hl rewardedInstance, LevelPlayReward reward, LevelPlayAdInfo adInfo) {
        Intrinsics.checkNotNullParameter(reward, "reward");
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
    }
}
