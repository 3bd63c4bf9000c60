/*
 * Pads views by the system bar insets each time insets are applied.
 */
package loader;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets for edge-to-edge pages (kind 16: the main screen): the content gets the status and
 * navigation bar insets as padding, the side drawer the status bar's.
 */
public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;
    public final View content;
    public final View drawer;

    public WindowInsetsListener(int kind, View content, View drawer) {
        this.kind = kind;
        this.content = content;
        this.drawer = drawer;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Uses the system window insets, which cover the status and navigation bars; kind is never
        // read here, so every kind acts the same.
        Insets bars = insets.getSystemWindowInsets();
        // Replaces all four paddings of the content, so any padding set in the layout is
        // overwritten.
        content.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        if (drawer != null) {
            // The drawer keeps its own side and bottom padding; only its top follows the status
            // bar.
            drawer.setPadding(drawer.getPaddingLeft(), bars.top, drawer.getPaddingRight(), drawer.getPaddingBottom());
        }
        // Returned unconsumed, so child views still receive the same insets.
        return insets;
    }
}
