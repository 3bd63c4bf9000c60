/*
 * Decides, before a banner request, whether the listener should pick a new ad for a placement, for
 * the AdMob-backed manager when kind is 0 or the Unity-backed manager otherwise. Both branches
 * check that the cached banner view is usable: it exists, has a size, has a non-empty unit or
 * placement id, and the holder is not expired. They then find the listener under the placement's
 * active key and return null when there is no listener or when loadState is 3 and the view is
 * usable. Otherwise loadState becomes 7 and the listener chooses from the given list.
 */
package ads.banner;

import ads.core.BaseAdManager;

import ads.model.AdObject;

import android.text.TextUtils;

import banner.BannerManager;
import banner.UnityBannerAd;

import app.snapshot.ViewRefHolder;

import com.google.android.gms.ads.BaseAdView;
import com.unity3d.services.banners.BannerView;

import java.util.ArrayList;

import listeners.BannerAdListener;

import crypto.XorCipher;

public final class AdLoadDispatcher {

    /**
     * 0 selects the AdMob branch, any other value the Unity branch; adContext must be the matching
     * manager type or the cast throws ClassCastException.
     */
    public final int kind;
    public final BaseAdManager adContext;
    public final ViewRefHolder adHolder;
    /**
     * String used as the cache key when fetching the cached banner.
     */
    public final String placement;

    public AdLoadDispatcher(BaseAdManager adContext, BannerAdListener adListener, ViewRefHolder adHolder, String placement, int kind) {
        this.kind = kind;
        this.adContext = adContext;
        this.adHolder = adHolder;
        this.placement = placement;
    }

    /**
     * Returns null to mean no new selection; the list is passed unchanged to the listener.
     */
    public final AdObject resolveAd(ArrayList list) {
        int i = this.kind;
        ViewRefHolder holder = this.adHolder;
        String placement = this.placement;
        BaseAdManager ctx = this.adContext;

        switch (i) {
            case 0: {
                AdObject adObject = (AdObject) holder.placement;
                BannerAdManager m = (BannerAdManager) ctx;
                banner.AdEntry bannerAd = (banner.AdEntry) m.getCachedAd(adObject, placement);
                BaseAdView adView = bannerAd != null ? bannerAd.adView : null;
                // Example: a cached AdView with a size and unit id whose holder is not expired
                // gives ready true; a missing cache entry gives false.
                boolean ready = adView != null && adView.getAdSize() != null
                        && !TextUtils.isEmpty(adView.getAdUnitId())
                        && !m.isExpired(holder);

                XorCipher.xorDecode(new byte[]{}, new byte[]{});
                m.getSettings().getClass();

                AdObject ao = (AdObject) holder.placement;
                String key = m.getActiveKey(ao);
                BannerAdListener listener = (BannerAdListener) m.getListener(key);

                // skip when an ad is already loaded and still usable
                if (listener == null || ((m.loadState == 3) && ready)) {
                    XorCipher.xorDecode(new byte[]{}, new byte[]{});
                    return null;
                }

                // Marks a selection in progress before the listener chooses.
                m.loadState = 7;
                return listener.selectAd(list);
            }
            default: {
                AdObject adObject = (AdObject) holder.placement;
                BannerManager m = (BannerManager) ctx;
                UnityBannerAd banner = (UnityBannerAd) m.getCachedAd(adObject, placement);
                BannerView bannerView = banner != null ? banner.bannerView : null;
                // Same readiness test as the AdMob branch, using the Unity view's size and
                // placement id.
                boolean ready = bannerView != null && bannerView.getSize() != null
                        && !TextUtils.isEmpty(bannerView.getPlacementId())
                        && !m.isExpired(holder);

                m.getSettings().getClass();

                AdObject ao = (AdObject) holder.placement;
                String key = m.getActiveKey(ao);
                BannerAdListener listener = (BannerAdListener) m.getListener(key);

                if (listener == null || ((m.loadState == 3) && ready)) {
                    return null;
                }

                m.loadState = 7;
                return listener.selectAd(list);
            }
        }
    }
}
