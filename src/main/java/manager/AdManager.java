package manager;

import tracking.ListLoader;

/**
 * Holds the location listener that MockDelegate kind 3 hands each fix on to.
 */
public class AdManager {
    public ListLoader instance;
}
