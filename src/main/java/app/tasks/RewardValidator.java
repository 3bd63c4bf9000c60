package app.tasks;

import com.ironsource.hl;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.rewarded.LevelPlayReward;

import runtime.Preconditions;

public abstract class RewardValidator {
    public static void validateReward(hl rewardedInstance, LevelPlayReward reward, LevelPlayAdInfo adInfo) {
        Preconditions.checkNotNullParameter(reward, "reward");
        Preconditions.checkNotNullParameter(adInfo, "adInfo");
    }
}
