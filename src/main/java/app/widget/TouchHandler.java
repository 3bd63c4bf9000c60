/*
 * Implementers decide for each event; handleTouch only forwards to the handler's onTouch and
 * returns its consumed flag.
 */
package app.widget;

import android.view.MotionEvent;
import android.view.View;

/** A touch target that DispatchingTouchListener hands its events to. */
public interface TouchHandler {
    boolean onTouch(View view, MotionEvent event);

    static boolean handleTouch(TouchHandler handler, View view, MotionEvent event) {
        return handler.onTouch(view, event);
    }
}
