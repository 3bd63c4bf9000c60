/*
 * Wraps one AppCompatEditText made in the constructor, so the field exists before the dialog is
 * shown.
 */
package dialog.listener;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.widget.AppCompatEditText;

/** A dialog around one text field; app.task.TaskRunnable 22 focuses the field and shows the keyboard. */
public class EditTextDialog extends Dialog {
    public final EditView view;

    public EditTextDialog(Context context) {
        super(context);
        view = new EditView(context);
        // The content is the bare field with no layout around it.
        setContentView(view.editText);
    }

    /** The dialog's views. */
    public static final class EditView {
        public final AppCompatEditText editText;

        public EditView(Context context) {
            editText = new AppCompatEditText(context);
        }
    }
}
