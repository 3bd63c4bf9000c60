// Stand-in for LevelPlay (Unity mediation): rewarded ad listener.
package com.unity3d.mediation.rewarded;

public interface LevelPlayRewardedAdListener {
}
