/*
 * Declares an abstract Unity BannerView listener type with no members of its own.
 */
package banner;

import com.unity3d.services.banners.BannerView;

public abstract class AbstractBannerListener implements BannerView.IListener {
}
