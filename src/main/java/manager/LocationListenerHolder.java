/*
 * A single public mutable slot that stays null until it is assigned.
 */
package manager;

import tracking.LocationChangeListener;

/**
 * Holds the location listener that MockDelegate kind 3 hands each fix on to.
 */
public class LocationListenerHolder {
    public LocationChangeListener instance;
}
