/*
 * Inflates the main native-ad host layout without a parent.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.LayoutInflater;
import android.view.View;

import location.changer.fake.gps.spoof.emulator.R;

/** Views of layout native_ad_main: the ad's host view. */
public final class NativeAdMainBinding {
    public final View rootView;

    public NativeAdMainBinding(View rootView) {
        this.rootView = rootView;
    }

    public static NativeAdMainBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false means the root's own layout_ attributes are not
        // applied, and the caller must add the view to a container.
        return new NativeAdMainBinding(inflater.inflate(R.layout.native_ad_main, null, false));
    }
}
