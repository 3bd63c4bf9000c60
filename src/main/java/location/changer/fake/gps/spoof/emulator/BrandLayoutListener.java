/*
 * One-shot listener on the brand title's layout.
 */
package location.changer.fake.gps.spoof.emulator;

import android.view.ViewTreeObserver;

/** Once the brand title is laid out, gives it the free (plain) look and stops listening. */
public final class BrandLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainActivity activity;

    public BrandLayoutListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // With no title view it returns and stays registered.
        if (activity.tvBrand == null) {
            return;
        }
        activity.tvBrand.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Clearing the shader removes any gradient from the text paint; invalidate redraws the
        // title with the plain paint.
        activity.tvBrand.getPaint().setShader(null);
        activity.tvBrand.invalidate();
    }
}
