/*
 * Asked with a network id; true lets a failed load go on past that network.
 */
package ads.core;

/**
 * Decides whether a failed load goes on to another network.
 */
public interface Mediator {
    boolean canRetry(int network);
}
