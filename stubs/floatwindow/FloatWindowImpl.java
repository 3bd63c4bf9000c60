// Stand-in for the FloatWindow library's IFloatWindowImpl: one float window, shown by attach().
package floatwindow;

public final class FloatWindowImpl {
    public FloatWindowConfig config;
    public FloatView floatView;
    public boolean firstShow, showing;
    public int touchSlop;
    /** Set while the float view is collapsed. */
    public boolean collapsed;

    public void attach() {
        if (firstShow) {
            floatView.show();
            firstShow = false;
        }
        showing = true;
        if (config.view != null) config.view.setVisibility(android.view.View.VISIBLE);
    }

    public void dismiss() {
        floatView.dismiss();
        showing = false;
    }
}
