/*
 * Wraps one View, fixed at construction, in a public final field.
 */
package ui.input;

import android.view.View;

/**
 * The input view that gets the focus and the keyboard.
 */
public final class InputHolder {
    public final View inputView;

    public InputHolder(View inputView) {
        this.inputView = inputView;
    }
}
