package rewarded;

import ads.model.AdObject;

/**
 * Settings of a full-screen ad format: its unit.
 */
public class RewardedSettings {
    public AdObject adUnit;
}
