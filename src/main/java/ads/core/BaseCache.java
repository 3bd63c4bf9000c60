/*
 * Holds the placement listeners of a view ad format and their refresh interval, which starts at
 * 60000 ms and applies to the whole list.
 */
package ads.core;

import java.util.ArrayList;

import app.snapshot.HolderListener;

/**
 * The placements of a view ad format and how often they refresh.
 */
public abstract class BaseCache {
    public final ArrayList<HolderListener> entries = new ArrayList<>();
    public long interval = 60000L;
}
