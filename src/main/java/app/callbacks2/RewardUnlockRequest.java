/*
 * Holder of one untyped callback object, set at construction and never reassigned.
 */
package app.callbacks2;

/**
 * One rewarded unlock: the action that asked for it (an action.AdRewardAction), read back by
 * RewardAdListener when the ad ends.
 */
public final class RewardUnlockRequest {
    public final Object callback;

    public RewardUnlockRequest(Object callback) {
        this.callback = callback;
    }
}
