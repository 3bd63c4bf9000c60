/*
 * A plain mutable holder; all three fields start empty or zero until callers set them.
 */
package ads.core;

import ads.model.AdObject;

/**
 * A rewarded placement: its ad-kind key, placement name and network slot (adapter.ChangeLocationReward).
 */
public class RewardConfig {
    public AdObject adObject;
    public String placement;
    public int slot;
}
