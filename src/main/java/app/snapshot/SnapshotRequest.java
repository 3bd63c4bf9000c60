package app.snapshot;

import ads.core.AdResult;

/**
 * Adds no members to AdResult.
 */
public interface SnapshotRequest extends AdResult {
}
