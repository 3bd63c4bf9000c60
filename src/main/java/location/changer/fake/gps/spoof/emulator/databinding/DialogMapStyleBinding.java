/*
 * Holds the map-style dialog's root, close icon and style list. It has no bind method, so the
 * caller finds the views and passes them in.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of layout dialog_map_style. */
public final class DialogMapStyleBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView ivClose;
    public final RecyclerView rvStyle;

    /**
     * Stores the arguments as given; nothing here checks them for null.
     */
    public DialogMapStyleBinding(ConstraintLayout rootView, AppCompatImageView ivClose, RecyclerView rvStyle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvStyle = rvStyle;
    }
}
