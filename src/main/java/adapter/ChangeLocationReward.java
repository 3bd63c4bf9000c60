/*
 * Reward configuration for one slot, binding an ad object to the fixed placement name
 * Reward_ChangeLocation.
 */
package adapter;

import ads.model.AdObject;

import ads.core.RewardConfig;

public final class ChangeLocationReward extends RewardConfig {

    public ChangeLocationReward(AdObject adObject, int slot) {
        this.adObject = adObject;
        this.placement = "Reward_ChangeLocation";
        this.slot = slot;
    }
}
