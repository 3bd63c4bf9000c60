// Stand-in for the FloatWindow library's drag handler: moves the window with the finger, then slides it.
package floatwindow;

import android.view.MotionEvent;
import android.view.View;

public final class FloatTouchListener implements View.OnTouchListener {
    private final FloatWindowImpl window;
    private float downX, downY;
    private int startX, startY;
    private boolean dragging;

    public FloatTouchListener(FloatWindowImpl window) {
        this.window = window;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        FloatView floatView = window.floatView;
        FloatWindowConfig config = window.config;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = floatView.l();
                startY = floatView.m();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                if (!dragging && Math.abs(dx) < window.touchSlop && Math.abs(dy) < window.touchSlop) return false;
                dragging = true;
                config.x = startX + (int) dx;
                config.y = startY + (int) dy;
                floatView.C(config.x);
                floatView.E(config.y);
                if (config.positionListener != null) config.positionListener.onPositionUpdate(config.x, config.y);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                // Slide and back both jump straight to the end point here, where the library
                // animates the window there.
                if (config.moveType == 3) {
                    int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
                    boolean left = floatView.l() + view.getWidth() / 2 < screenWidth / 2;
                    config.x = left ? config.slideLeftMargin : screenWidth - view.getWidth() - config.slideRightMargin;
                    floatView.C(config.x);
                } else if (config.moveType == 4) {
                    config.x = startX;
                    config.y = startY;
                    floatView.C(startX);
                    floatView.E(startY);
                }
                if (config.viewStateListener != null) config.viewStateListener.run();
                return true;
            default:
                return false;
        }
    }
}
