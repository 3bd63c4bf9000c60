/*
 * Finds the dialog's views under a given root, binds the nested guide layout through its own
 * binding, and prepares an alpha animation for the view with id view. The animator is only created
 * here, so the caller has to start it.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.animation.ObjectAnimator;
import android.view.View;

import location.changer.fake.gps.spoof.emulator.R;

/** Views of layout activity_developer_guide_dialog, and the fade-in of its button. */
public final class ActivityDeveloperGuideDialogBinding {
    public final View rootView;
    public final LayoutDeveloperGuideBinding guideLayout;
    public final View view;
    public final ObjectAnimator animator;

    private ActivityDeveloperGuideDialogBinding(View rootView) {
        this.rootView = rootView;
        // A missing guide_layout id passes null to the nested bind, and its lookup would then
        // throw.
        guideLayout = LayoutDeveloperGuideBinding.bind(rootView.findViewById(R.id.guide_layout));
        view = rootView.findViewById(R.id.view);
        // Runs from fully transparent to opaque, and it does not run until started.
        animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
    }

    public static ActivityDeveloperGuideDialogBinding bind(View rootView) {
        return new ActivityDeveloperGuideDialogBinding(rootView);
    }
}
