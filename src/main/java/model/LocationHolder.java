/*
 * sink is a public slot that stays null until assigned; Sink has a single callback.
 */
package model;

import android.location.Location;

/**
 * Hands a location that a task found on to its sink, when one is set.
 */
public final class LocationHolder {
    public Sink sink;

    public interface Sink {
        void onLocation(Location location);
    }
}
