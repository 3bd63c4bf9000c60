/*
 * Turns touches into a direction. Each down or move event places the handle toward the finger,
 * clamped to the pad's circle, and passes the normalized offset from the center to the listener.
 * Up or cancel puts the handle back at the center. The static state field is shared by every
 * instance, and each touch triggers a redraw.
 */
package location.changer.fake.gps.spoof.emulator.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import joystick.OnMovingListener;

/**
 * The joystick's round pad: dragging the handle reports the direction as a unit vector (screen
 * axes, up is (0, -1)) to the moving listener, and releasing it reports nothing more.
 */
public class DirectionHandleView extends View {
    public static final int STATE_IDLE = 0;
    public static final int STATE_MOVING = 1;
    /**
     * STATE_MOVING while a handle is being dragged.
     */
    public static int state = STATE_IDLE;
    private OnMovingListener onMovingListener;
    /**
     * -1 means there is no handle position, and onDraw then draws the handle at the center; real
     * positions are never negative because they stay inside the pad.
     */
    private float handleX = -1;
    private float handleY = -1;
    private final Paint padPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DirectionHandleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        padPaint.setColor(0x551E6FE8);
        handlePaint.setColor(0xFF1E6FE8);
    }

    public OnMovingListener getOnMovingListener() {
        return onMovingListener;
    }

    public void setOnMovingListener(OnMovingListener listener) {
        onMovingListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // JoystickView hands on its touches in its own coordinates, where the pad stands at (left, top).
                float dx = event.getX() - getLeft() - cx;
                float dy = event.getY() - getTop() - cy;
                // With dx 30 and dy 40 the distance is 50. For a radius of 40 the scale is 0.8,
                // which puts the handle at (cx+24, cy+32), while the listener still gets (0.6,
                // 0.8).
                float distance = (float) Math.hypot(dx, dy);
                float radius = Math.min(cx, cy);
                // A touch exactly on the center has no direction, so it changes nothing and avoids
                // dividing by zero.
                if (distance > 0) {
                    state = STATE_MOVING;
                    float scale = Math.min(distance, radius) / distance;
                    handleX = cx + dx * scale;
                    handleY = cy + dy * scale;
                    if (onMovingListener != null) {
                        onMovingListener.onMoving(dx / distance, dy / distance);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                state = STATE_IDLE;
                handleX = handleY = -1;
                break;
            default:
                break;
        }
        invalidate();
        // Returning true keeps the gesture, so this view receives the move and up events that
        // follow.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, radius, padPaint);
        canvas.drawCircle(handleX < 0 ? cx : handleX, handleY < 0 ? cy : handleY, radius / 3, handlePaint);
    }
}
