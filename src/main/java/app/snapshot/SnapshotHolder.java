/*
 * Eagerly created singleton with a private constructor and no state of its own.
 */
package app.snapshot;

/**
 * The one owner of the banner snapshots; the snapshots themselves are kept by ViewSnapshotCache.
 */
public final class SnapshotHolder {
    public static final SnapshotHolder INSTANCE = new SnapshotHolder();

    private SnapshotHolder() {
    }
}
