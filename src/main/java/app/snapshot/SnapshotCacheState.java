/*
 * Cache state that starts enabled with its inherited entries emptied.
 */
package app.snapshot;

import ads.core.BaseCache;

public final class SnapshotCacheState extends BaseCache {
    public boolean enabled = true;

    public SnapshotCacheState() {
        entries.clear();
    }
}
