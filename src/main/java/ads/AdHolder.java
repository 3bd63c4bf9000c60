/*
 * Holds weak references to an ad image's context and view, so a pending download does not keep a
 * closed screen alive.
 */
package ads;

import android.content.Context;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/** An ad image's context and view, held weakly until the image file arrives (app.task.TaskRunnable 7). */
public final class AdHolder {
    /**
     * Both fields are typed Object; readers cast them back to WeakReference and must handle a
     * cleared reference.
     */
    public final Object contextRef;
    public final Object imageRef;

    public AdHolder(Context context, ImageView imageView) {
        this.contextRef = new WeakReference<Context>(context);
        this.imageRef = new WeakReference<ImageView>(imageView);
    }
}
