/*
 * Inflates the custom toast layout and keeps its root and the text view with id text.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import location.changer.fake.gps.spoof.emulator.R;

/** Views of layout toast_mock. */
public final class ToastMockBinding {
    public final View rootView;
    public final TextView text;

    public ToastMockBinding(View rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    public static ToastMockBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.toast_mock, null, false);
        // If the layout has no view with id text, the text field ends up null.
        return new ToastMockBinding(root, root.findViewById(R.id.text));
    }
}
