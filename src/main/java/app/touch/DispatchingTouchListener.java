/*
 * Lets one View.OnTouchListener class serve four different owners. The kind given at construction
 * picks which handler receives the touch, and target is cast to that handler's type, so kind and
 * target must match or the cast fails.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.DragStartHelper;

import com.unity3d.ads.adplayer.AndroidWebViewContainer;

import location.changer.fake.gps.spoof.emulator.view.JoystickView;

import app.widget.TouchHandler;

public final class DispatchingTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public DispatchingTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Routes the touch to the owner selected by kind
        switch (this.kind) {
            case 0:
                return AndroidWebViewContainer.a((AndroidWebViewContainer) this.target, view, motionEvent);
            // The joystick case always reports the event as consumed, whatever onSpeedTouch does
            // with it.
            case 1:
                JoystickView.onSpeedTouch((JoystickView) this.target, motionEvent);
                return true;
            case 2:
                return ((DragStartHelper) this.target).onTouch(view, motionEvent);
            // Any kind other than 0, 1 or 2 goes to TouchHandler, whose result is returned as is.
            default:
                return TouchHandler.handleTouch((TouchHandler) this.target, view, motionEvent);
        }
    }
}
