/*
 * Wraps a loaded Unity BannerView as the ad object that the banner listener caches in its manager
 * and hands to listeners, with the Stopwatch base as its parent type. Only getAdUnitId returns
 * real data: the banner's placement id, or null before bannerView is set. The metadata and
 * callback getters return null, setAdMetadata stores nothing, and release does no work.
 */
package banner;

import metadata.AdMetadata;

import ads.core.AdCallback;
import ads.core.Stopwatch;

import app.snapshot.SnapshotRequest;

import androidx.annotation.Nullable;

import com.unity3d.services.banners.BannerView;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class UnityBannerAd extends Stopwatch implements SnapshotRequest {

    /**
     * Public and assigned by the banner listener right after construction, so it is null until
     * then.
     */
    public BannerView bannerView;

    static {
        // Decodes an obfuscated string; the result is not used.
        byte[] encoded = {};
        byte[] mask = {};
        int pos = 0;
        int maskPos = 0;
        while (pos < encoded.length) {
            if (maskPos >= 8) {
                maskPos = 0;
            }
            encoded[pos] ^= mask[maskPos];
            pos++;
            maskPos++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(encoded, charset);
    }

    @Nullable
    @Override
    public AdMetadata getAdMetadata() {
        // The mask index wraps at the mask's length, unlike the static block's fixed 8; the
        // decoded text is discarded, and the method always returns null.
        byte[] encoded = {};
        byte[] mask = {};
        int length = encoded.length;
        int maskLength = mask.length;
        int pos = 0;
        int maskPos = 0;
        while (pos < length) {
            if (maskPos >= maskLength) {
                maskPos = 0;
            }
            encoded[pos] ^= mask[maskPos];
            pos++;
            maskPos++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(encoded, charset);
        return null;
    }

    @Override
    public void setAdMetadata(AdMetadata metadata) {
        // Runs the same discarded decode; the given metadata is not stored, so getAdMetadata keeps
        // returning null.
        byte[] encoded = {};
        byte[] mask = {};
        int length = encoded.length;
        int maskLength = mask.length;
        int pos = 0;
        int maskPos = 0;
        while (pos < length) {
            if (maskPos >= maskLength) {
                maskPos = 0;
            }
            encoded[pos] ^= mask[maskPos];
            pos++;
            maskPos++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(encoded, charset);
    }

    @Override
    public String getAdUnitId() {
        // Null-checked because there is no placement id to report before the view is attached.
        return null == bannerView ? null : bannerView.getPlacementId();
    }

    @Override
    public void release() {
    }

    @Override
    public void updateTimestamp() {
        // Reads the clock without storing the value, so no timestamp changes.
        System.currentTimeMillis();
    }

    @Nullable
    @Override
    public AdCallback getAdCallback() {
        return null;
    }
}
