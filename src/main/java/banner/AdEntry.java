/*
 * shownAt is 0 before the first show and after release; otherwise it holds the millisecond time of
 * the latest markShown.
 */
package banner;

import com.google.android.gms.ads.AdView;

/**
 * A loaded AdMob banner kept for its placement, and when it was last put on screen.
 */
public final class AdEntry extends ads.banner.BannerAdHandle {
    public long shownAt;

    public AdEntry(AdView adView) {
        this.adView = adView;
    }

    public void markShown() {
        shownAt = System.currentTimeMillis();
    }

    /** The banner left the screen. */
    public void release() {
        shownAt = 0L;
    }
}
