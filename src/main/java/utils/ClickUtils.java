/*
 * A view keeps only one click listener, so this replaces any listener set before.
 */
package utils;

import android.view.View;

/** Sets a row button's click listener. */
public final class ClickUtils {
    private ClickUtils() {
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
