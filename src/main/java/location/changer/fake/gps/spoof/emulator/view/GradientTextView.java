/*
 * Reads two colors from XML, each falling back to the current text color, so an unset attribute
 * leaves the text looking the same. setVipStyle then applies a horizontal LinearGradient shader to
 * the text paint.
 */
package location.changer.fake.gps.spoof.emulator.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.StyleableIds;

/**
 * A text view that can paint its text with a left-to-right gradient from startColor to endColor.
 */
public class GradientTextView extends AppCompatTextView {
    public int startColor;
    public int endColor;

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.GradientTextView);
        endColor = a.getColor(StyleableIds.GradientTextView_endColor, getCurrentTextColor());
        startColor = a.getColor(StyleableIds.GradientTextView_startColor, getCurrentTextColor());
        a.recycle();
    }

    /**
     * Paints the text with the gradient over the view's current width.
     */
    public void setVipStyle() {
        // The gradient spans 0 to getWidth() at the time of the call, so the call needs to come
        // after layout; the gradient is not rebuilt if the width changes later.
        getPaint().setShader(new LinearGradient(0, 0, getWidth(), 0, startColor, endColor, Shader.TileMode.CLAMP));
        invalidate();
    }
}
