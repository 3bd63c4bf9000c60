/*
 * Runnable that sets the VIP banner's visibility from two values captured when it was built.
 */
package location.changer.fake.gps.spoof.emulator;

import android.view.View;

import ads.MultiAdapter;

/**
 * The free main screen's VIP banner, on the UI thread: shown once the user has started counting
 * (a mock ran) unless they closed it ("close main vip").
 */
public final class MainUiRunnable implements Runnable {
    public final MultiAdapter source;
    public final int startCounting;
    public final boolean closeMainVip;

    public MainUiRunnable(MultiAdapter source, int startCounting, boolean closeMainVip) {
        this.source = source;
        this.startCounting = startCounting;
        this.closeMainVip = closeMainVip;
    }

    @Override
    public void run() {
        // source.target must be a MainActivity, or the cast throws.
        MainActivity main = (MainActivity) source.target;
        // Skips when the activity is closing or the banner view is missing, since a posted run can
        // come after the screen has gone.
        if (main.isFinishing() || main.lottieVip == null) {
            return;
        }
        // Visible only when startCounting is nonzero and closeMainVip is false: 3 and false show
        // it, while 0 or true hide it as GONE, so it takes no space.
        main.lottieVip.setVisibility(startCounting != 0 && !closeMainVip ? View.VISIBLE : View.GONE);
    }
}
