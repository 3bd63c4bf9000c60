// Stand-in for the FloatWindow library's FloatView: the window that holds the float view.
package floatwindow;

import android.view.View;

public abstract class FloatView {
    public abstract void init();

    public abstract void setSize(int width, int height);

    public abstract void setView(View view);

    /** Puts the view on screen. */
    public abstract void show();

    public abstract void dismiss();

    /** The window's x. */
    public abstract int l();

    /** The window's y. */
    public abstract int m();

    /** Moves the window to x. */
    public abstract void C(int x);

    /** Moves the window to y. */
    public abstract void E(int y);
}
