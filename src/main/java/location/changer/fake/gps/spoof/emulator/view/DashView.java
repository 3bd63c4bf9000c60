/*
 * Draws evenly spaced segments along the view's width or height, centered on the other axis. All
 * sizes are read once from XML attributes in the constructor, and the Paint is set up there too,
 * so onDraw only loops.
 */
package location.changer.fake.gps.spoof.emulator.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.ui.StyleableIds;

/**
 * A dashed line: dashes of lineWidth long and lineHeight thick, dashWidth apart, in lineColor;
 * dashOrientation 0 draws across, 1 down.
 */
public class DashView extends View {
    /**
     * Only 1 draws vertically; any other value draws horizontally.
     */
    public final int dashOrientation;
    /**
     * Used in onDraw as the gap between dashes, while lineWidth is each dash's length.
     */
    public final float dashWidth;
    public final float lineHeight;
    public final float lineWidth;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.DashView);
        dashOrientation = a.getInt(StyleableIds.DashView_dashOrientation, 0);
        dashWidth = a.getDimension(StyleableIds.DashView_dashWidth, 10);
        paint.setColor(a.getColor(StyleableIds.DashView_lineColor, 0xFF9E9E9E));
        lineHeight = a.getDimension(StyleableIds.DashView_lineHeight, 2);
        lineWidth = a.getDimension(StyleableIds.DashView_lineWidth, 20);
        a.recycle();
        // lineHeight becomes the stroke width, so it sets how thick each dash is.
        paint.setStrokeWidth(lineHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean vertical = dashOrientation == 1;
        float length = vertical ? getHeight() : getWidth();
        // Each step advances by one dash plus one gap. With length 100, lineWidth 20 and dashWidth
        // 10, the dashes cover 0–20, 30–50, 60–80 and 90–100, and Math.min clips the last one.
        for (float start = 0; start < length; start += lineWidth + dashWidth) {
            float end = Math.min(start + lineWidth, length);
            if (vertical) {
                canvas.drawLine(getWidth() / 2f, start, getWidth() / 2f, end, paint);
            } else {
                canvas.drawLine(start, getHeight() / 2f, end, getHeight() / 2f, paint);
            }
        }
    }
}
