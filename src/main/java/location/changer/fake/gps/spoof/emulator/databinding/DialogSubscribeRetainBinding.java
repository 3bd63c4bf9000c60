/*
 * Holds the retention offer dialog's views, which the caller passes in already found.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of layout dialog_subscribe_retain. */
public final class DialogSubscribeRetainBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView ivClose;
    public final View line;
    public final AppCompatTextView tvDiscount;
    public final AppCompatTextView tvDiscountPrice;
    public final AppCompatTextView tvGetVip;
    public final AppCompatTextView tvOriginalPrice;
    public final AppCompatTextView tvTime;

    /**
     * Five arguments share the type AppCompatTextView, so swapping two of them still compiles and
     * only shows up as wrong text on screen; keep the order fixed.
     */
    public DialogSubscribeRetainBinding(ConstraintLayout rootView, AppCompatImageView ivClose, View line, AppCompatTextView tvDiscount,
                                        AppCompatTextView tvDiscountPrice, AppCompatTextView tvGetVip, AppCompatTextView tvOriginalPrice,
                                        AppCompatTextView tvTime) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.line = line;
        this.tvDiscount = tvDiscount;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvGetVip = tvGetVip;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvTime = tvTime;
    }
}
