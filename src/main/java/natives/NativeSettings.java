/*
 * A mutable holder: enabled starts true, refreshInterval starts at 60000, and the final placements
 * list starts empty and is filled in place.
 */
package natives;

import java.util.ArrayList;

import app.snapshot.HolderListener;

/**
 * Settings of a view ad format (banner, native): its placements.
 */
public final class NativeSettings {
    public final ArrayList<HolderListener> placements = new ArrayList<>();
    public boolean enabled = true;
    public long refreshInterval = 60000L;
}
