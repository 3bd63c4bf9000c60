// Stand-in for the FloatWindow library's FloatPhone: the view as an overlay window of the WindowManager.
package floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public final class PhoneFloatView extends FloatView {
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private View view;
    private boolean added;

    public PhoneFloatView(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public void init() {
        params.type = Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.TOP | Gravity.START;
    }

    @Override
    public void setSize(int width, int height) {
        params.width = width;
        params.height = height;
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    /**
     * The view is added with no overlay-permission check, while the library's FloatPhone asks for
     * that permission first and reports a refusal to its listener.
     */
    @Override
    public void show() {
        if (!added) {
            windowManager.addView(view, params);
            added = true;
        }
    }

    @Override
    public void dismiss() {
        if (added) {
            windowManager.removeView(view);
            added = false;
        }
    }

    @Override
    public int l() {
        return params.x;
    }

    @Override
    public int m() {
        return params.y;
    }

    @Override
    public void C(int x) {
        params.x = x;
        if (added) windowManager.updateViewLayout(view, params);
    }

    @Override
    public void E(int y) {
        params.y = y;
        if (added) windowManager.updateViewLayout(view, params);
    }
}
