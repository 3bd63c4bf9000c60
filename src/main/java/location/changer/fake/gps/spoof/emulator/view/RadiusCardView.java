/*
 * A CardView whose four corner radii come from the RadiusCardView styleable attributes, each
 * defaulting to 0 when absent. The constructor zeroes CardView's uniform radius, and onDraw shapes
 * the corners with a clip path built from the four values.
 */
package location.changer.fake.gps.spoof.emulator.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import location.changer.fake.gps.spoof.emulator.R;

import app.ui.StyleableIds;

public class RadiusCardView extends CardView {
    public final float topLeftRadius;
    public final float topRightRadius;
    public final float bottomRightRadius;
    public final float bottomLeftRadius;

    public RadiusCardView(Context context, AttributeSet attr) {
        // Passes materialCardViewStyle as the default style attribute.
        super(context, attr, R.attr.materialCardViewStyle);
        
        setRadius(0.0f);
        
        int[] styleableAttrs = StyleableIds.RadiusCardView;
        TypedArray typedArray = context.obtainStyledAttributes(attr, styleableAttrs);
        
        // If reading fails, the array is recycled before the error is rethrown, with any recycle
        // failure attached as suppressed. On success it is recycled after the try.
        try {
            this.topLeftRadius = typedArray.getDimension(StyleableIds.RadiusCardView_rcv_topLeftRadiu, 0.0f);
            this.topRightRadius = typedArray.getDimension(StyleableIds.RadiusCardView_rcv_topRightRadiu, 0.0f);
            this.bottomRightRadius = typedArray.getDimension(StyleableIds.RadiusCardView_rcv_bottomRightRadiu, 0.0f);
            this.bottomLeftRadius = typedArray.getDimension(StyleableIds.RadiusCardView_rcv_bottomLeftRadiu, 0.0f);
            
            // Replaces CardView's own background with a ColorDrawable created without a color
            // argument.
            setBackground(new ColorDrawable());
        } catch (Throwable e) {
            try {
                typedArray.recycle();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        
        typedArray.recycle();
    }

    /**
     * getDrawingRect includes the current scroll offset, so the clip follows the visible area.
     */
    private RectF getRectF() {
        Rect rect = new Rect();
        getDrawingRect(rect);
        return new RectF(rect);
    }

    // Clips the card to a rounded rectangle with a separate radius per corner.
    @Override
    public final void onDraw(Canvas canvas) {
        Path path = new Path();
        RectF rectF = getRectF();
        
        // addRoundRect takes an x and a y radius per corner, ordered top-left, top-right,
        // bottom-right, bottom-left. Repeating each value gives circular corners; a topLeftRadius
        // of 16 yields a 16 by 16 arc.
        float[] radii = new float[]{
            topLeftRadius, topLeftRadius,
            topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius
        };
        
        path.addRoundRect(rectF, radii, Path.Direction.CW);
        // The clip is set before super.onDraw, so the card's own drawing is cut to the rounded
        // shape.
        canvas.clipPath(path, Region.Op.INTERSECT);
        
        super.onDraw(canvas);
    }
}
