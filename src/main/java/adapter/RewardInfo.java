/*
 * An immutable pair of a reward amount and its type string, set once at construction.
 */
package adapter;

/**
 * The reward a rewarded ad gave.
 */
public final class RewardInfo {
    public final int amount;
    public final String type;

    public RewardInfo(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }
}
