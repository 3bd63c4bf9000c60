// Stand-in for the FloatWindow library's FloatToast: the view shown as a toast (fixed windows below API 25).
package floatwindow;

import android.view.View;
import android.widget.Toast;

public final class ToastFloatView extends FloatView {
    public Toast toast;
    private int x, y;

    @Override
    public void init() {
        toast.setDuration(Toast.LENGTH_LONG);
    }

    /**
     * Ignores the size, while the library's FloatToast writes the width and height into the
     * toast's window parameters.
     */
    @Override
    public void setSize(int width, int height) {
    }

    @Override
    public void setView(View view) {
        toast.setView(view);
    }

    @Override
    public void show() {
        toast.show();
    }

    @Override
    public void dismiss() {
        toast.cancel();
    }

    @Override
    public int l() {
        return x;
    }

    @Override
    public int m() {
        return y;
    }

    @Override
    public void C(int x) {
        this.x = x;
    }

    @Override
    public void E(int y) {
        this.y = y;
    }
}
