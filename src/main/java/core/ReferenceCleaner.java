/*
 * release removes the key only while the key still maps to that same entry, so an entry stored
 * again under the key after collection is kept.
 */
package core;

import java.lang.ref.ReferenceQueue;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import refs.ReferenceEntry;

/**
 * Weakly held values by key; app.task.TaskRunnable 3, on its own thread, hands each collected
 * entry to release, which drops its key.
 */
public class ReferenceCleaner {
    public final Object queue = new ReferenceQueue<Object>();
    public final Map<Object, ReferenceEntry> entries = new ConcurrentHashMap<Object, ReferenceEntry>();

    public void release(ReferenceEntry entry) {
        entries.remove(entry.key, entry);
    }
}
