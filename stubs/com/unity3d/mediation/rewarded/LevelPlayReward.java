// Stand-in for LevelPlay (Unity mediation): a reward.
package com.unity3d.mediation.rewarded;

public class LevelPlayReward {
}
