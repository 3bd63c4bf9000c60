/*
 * Finds the subscription screen's back control, countdown text, card list and the subscribe and
 * restore actions under the given root, keeping them in final fields for the screen's lifetime.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import location.changer.fake.gps.spoof.emulator.R;

/** Views of layout activity_subscription. */
public final class ActivitySubscriptionBinding {
    public final View rootView;
    public final TextView ivBack;
    public final TextView tvCountdown;
    public final RecyclerView rvSubscription;
    public final TextView tvSubscribe;
    public final TextView tvRestore;

    /**
     * Looks the views up once; ivBack must be a TextView.
     */
    private ActivitySubscriptionBinding(View rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.iv_back);
        tvCountdown = rootView.findViewById(R.id.tv_countdown);
        rvSubscription = rootView.findViewById(R.id.rv_subscription);
        tvSubscribe = rootView.findViewById(R.id.tv_subscribe);
        tvRestore = rootView.findViewById(R.id.tv_restore);
    }

    public static ActivitySubscriptionBinding bind(View rootView) {
        return new ActivitySubscriptionBinding(rootView);
    }
}
