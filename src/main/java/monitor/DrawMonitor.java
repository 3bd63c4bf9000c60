/*
 * Keyed by activity class, so the map holds at most one listener per class.
 */
package monitor;

import java.util.HashMap;

/**
 * The draw listener set on each activity class's window (ads.banner.TaskRunnable kind 4).
 */
public final class DrawMonitor {
    public final HashMap<Class, DrawListener> listeners = new HashMap<>();
}
