/*
 * Switches between two tab panes. A click shows group and hides otherGroup, restyles the tab's
 * title and subtitle, shows the underline and hides the divider. It also swaps which of two
 * buttons is visible. The type decides only that button swap.
 */
package app.callbacks2;

import android.graphics.Color;
import android.view.View;

public final class TabToggleListener implements View.OnClickListener {
    public final int type;

    /**
     * group is the pane this listener shows; otherGroup is the one it hides.
     */
    public final androidx.constraintlayout.widget.Group group;
    public final androidx.constraintlayout.widget.Group otherGroup;
    public final android.widget.TextView title;
    public final android.widget.TextView subtitle;
    public final View underline;
    public final View divider;
    public final android.widget.Button primaryButton;
    public final android.widget.Button secondaryButton;

    public TabToggleListener(
            androidx.constraintlayout.widget.Group group,
            androidx.constraintlayout.widget.Group otherGroup,
            android.widget.TextView title,
            android.widget.TextView subtitle,
            View underline,
            View divider,
            android.widget.Button primaryButton,
            android.widget.Button secondaryButton,
            int type
    ) {
        super();
        this.type = type;
        this.group = group;
        this.otherGroup = otherGroup;
        this.title = title;
        this.subtitle = subtitle;
        this.underline = underline;
        this.divider = divider;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0 -> {
                // Each click sets every view's state outright rather than toggling, so repeated
                // clicks on the same tab give the same result.
                group.setVisibility(View.VISIBLE);
                otherGroup.setVisibility(View.GONE);
                int color = Color.parseColor("#1D2541");
                this.title.setTextColor(color);
                // The subtitle uses the title's colour with an alpha byte added in front, so it
                // draws as a translucent version of it.
                color = Color.parseColor("#991D2541");
                subtitle.setTextColor(color);
                underline.setVisibility(View.VISIBLE);
                divider.setVisibility(View.GONE);
                // Type 0 leaves only secondaryButton visible; the default branch below does the
                // reverse.
                primaryButton.setVisibility(View.GONE);
                secondaryButton.setVisibility(View.VISIBLE);
            }
            default -> {
                group.setVisibility(View.VISIBLE);
                otherGroup.setVisibility(View.GONE);
                int color = Color.parseColor("#1D2541");
                title.setTextColor(color);
                color = Color.parseColor("#991D2541");
                subtitle.setTextColor(color);
                underline.setVisibility(View.VISIBLE);
                divider.setVisibility(View.GONE);
                primaryButton.setVisibility(View.VISIBLE);
                secondaryButton.setVisibility(View.GONE);
            }
        }
    }
}
