/*
 * Finds the Lottie animation view inside the developer guide layout under the given root.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import location.changer.fake.gps.spoof.emulator.R;

/** Views of layout layout_developer_guide. */
public final class LayoutDeveloperGuideBinding {
    public final View rootView;
    public final LottieAnimationView animationView;

    private LayoutDeveloperGuideBinding(View rootView) {
        this.rootView = rootView;
        // Null if the layout has no animation_view id.
        animationView = rootView.findViewById(R.id.animation_view);
    }

    public static LayoutDeveloperGuideBinding bind(View rootView) {
        return new LayoutDeveloperGuideBinding(rootView);
    }
}
