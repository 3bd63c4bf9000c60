package app.snapshot;

import ads.core.AdCallback;
import ads.core.AdResult;

import metadata.AdMetadata;

/**
 * A loaded view ad as a result: its unit, metadata, callback and release (banner.UnityBannerAd).
 */
public interface SnapshotRequest extends AdResult {
    AdMetadata getAdMetadata();

    void setAdMetadata(AdMetadata metadata);

    String getAdUnitId();

    void release();

    void updateTimestamp();

    AdCallback getAdCallback();
}
