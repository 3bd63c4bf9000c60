/*
 * Holds one subscription card's views, supplied by the caller: background, VIP icon, a SpinKit
 * loading view and the discount, frequency and price texts that SubscriptionBean's fields fill.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.ybq.android.spinkit.SpinKitView;

/** Views of layout item_subscription. */
public final class ItemSubscriptionBinding {
    public final ConstraintLayout rootView;
    public final View bg;
    public final AppCompatImageView ivVip;
    public final SpinKitView skvLoading;
    public final AppCompatTextView tvDiscount;
    public final AppCompatTextView tvFrequency;
    public final AppCompatTextView tvPrice;

    /**
     * The three AppCompatTextView arguments come in discount, frequency, price order; swapping
     * them compiles without error.
     */
    public ItemSubscriptionBinding(ConstraintLayout rootView, View bg, AppCompatImageView ivVip, SpinKitView skvLoading,
                                   AppCompatTextView tvDiscount, AppCompatTextView tvFrequency, AppCompatTextView tvPrice) {
        this.rootView = rootView;
        this.bg = bg;
        this.ivVip = ivVip;
        this.skvLoading = skvLoading;
        this.tvDiscount = tvDiscount;
        this.tvFrequency = tvFrequency;
        this.tvPrice = tvPrice;
    }
}
