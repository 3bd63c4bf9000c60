/*
 * Both methods are called after the MockDialog has dismissed itself.
 */
package dialog.listener;

/**
 * The screen behind a MockDialog: its action button, and its how-to-use link.
 */
public interface MockDialogListener {
    void onMockDialogAction();

    void openHowToUse();
}
