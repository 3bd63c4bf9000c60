/*
 * Weak references let an image load finish or fail without keeping the screen or the view alive;
 * readers must check get() for null.
 */
package app.ads;

import android.content.Context;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Where a loaded promo image goes: the image view and the context Glide loads it with, held weakly.
 */
public final class ImageTarget {
    public final WeakReference contextRef;
    public final WeakReference imageViewRef;

    public ImageTarget(Context context, ImageView imageView) {
        this.contextRef = new WeakReference<>(context);
        this.imageViewRef = new WeakReference<>(imageView);
    }
}
