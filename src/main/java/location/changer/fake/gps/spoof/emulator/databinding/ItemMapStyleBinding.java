/*
 * Holds one map-style row's views as the caller passes them: background image, selection mark and
 * type label.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of layout item_map_style. */
public final class ItemMapStyleBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView ivBg;
    public final AppCompatImageView ivSelect;
    public final AppCompatTextView tvType;

    public ItemMapStyleBinding(ConstraintLayout rootView, AppCompatImageView ivBg, AppCompatImageView ivSelect, AppCompatTextView tvType) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivSelect = ivSelect;
        this.tvType = tvType;
    }
}
