/*
 * Inflates the small native-ad host layout without a parent; the caller adds it to a container.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.LayoutInflater;
import android.view.View;

import location.changer.fake.gps.spoof.emulator.R;

/** Views of layout native_ad_small: the ad's host view. */
public final class NativeAdSmallBinding {
    public final View rootView;

    public NativeAdSmallBinding(View rootView) {
        this.rootView = rootView;
    }

    public static NativeAdSmallBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout params in the XML root are ignored until a container gives
        // new ones.
        return new NativeAdSmallBinding(inflater.inflate(R.layout.native_ad_small, null, false));
    }
}
