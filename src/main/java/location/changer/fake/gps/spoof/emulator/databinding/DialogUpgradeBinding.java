/*
 * Holds the upgrade dialog's root, its background view and its close icon, all supplied by the
 * caller.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of layout dialog_upgrade. */
public final class DialogUpgradeBinding {
    public final ConstraintLayout rootView;
    public final View bgUpgrade;
    public final AppCompatImageView ivClose;

    public DialogUpgradeBinding(ConstraintLayout rootView, View bgUpgrade, AppCompatImageView ivClose) {
        this.rootView = rootView;
        this.bgUpgrade = bgUpgrade;
        this.ivClose = ivClose;
    }
}
