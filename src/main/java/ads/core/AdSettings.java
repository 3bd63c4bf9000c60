/*
 * Per-format settings: the timeout defaults to 6000 ms, and the list of skipped activity classes
 * starts empty and is filled in place.
 */
package ads.core;

import java.util.ArrayList;

import ads.model.AdObject;

/**
 * Settings of one ad format: its unit, the screens it skips and its load timeout.
 */
public class AdSettings {
    public AdObject adUnit;
    public final ArrayList<Class<?>> excludedActivities = new ArrayList<>();
    public long timeout = 6000L;
}
