// Stand-in for the FloatWindow library's builder (FloatWindow.B): what one float window is made of.
package floatwindow;

import android.content.Context;
import android.view.View;

public final class FloatWindowConfig {
    public Context context;
    public View view;
    public int width, height;
    /** 0 fixed, 1 inactive, 2 active, 3 slide to the nearer side, 4 back to where it was. */
    public int moveType;
    public int x, y;
    public int slideLeftMargin, slideRightMargin;
    public String tag;
    /** Run when a drag of the window ends. */
    public Runnable viewStateListener;
    /** Told the window's position at each step of a drag. */
    public PositionListener positionListener;

    public interface PositionListener {
        void onPositionUpdate(int x, int y);
    }
    public Object permissionListener;
}
