/*
 * Puts a rounded version of a bitmap into an ImageView, sized from the view's current width and
 * height. Run it only once the view has been laid out. Before layout, getWidth and getHeight
 * return 0 and the drawable would be built at zero size.
 */
package app.callbacks2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.task.ActivityUtils;
import location.changer.fake.gps.spoof.emulator.activity.HowToUseActivity;

public final class HowToUseImageRunnable implements Runnable {

    public final int type;

    public final HowToUseActivity activity;

    public final ImageView view;

    public final Bitmap bitmap;

    public HowToUseImageRunnable(HowToUseActivity activity, ImageView view, Bitmap bitmap, int type) {
        this.type = type;
        this.activity = activity;
        this.view = view;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        Bitmap bmBitmap = bitmap;
        ImageView imageView = view;
        switch (type) {
            default -> {
                int width = imageView.getWidth();
                int height = imageView.getHeight();
                // The last argument is the smaller side of the view, for example 200 for a 300×200
                // view.
                imageView.setImageDrawable(ActivityUtils.createRoundedDrawable(activity, bmBitmap, width, height, Math.min(width, height)));
            }
            // Type 0 builds the drawable with activity.mActivity as the context, while other types
            // pass the activity itself.
            case 0 -> {
                int width = imageView.getWidth();
                int height = imageView.getHeight();
                imageView.setImageDrawable(ActivityUtils.createRoundedDrawable(activity.mActivity, bmBitmap, width, height, Math.min(width, height)));
            }
        }
    }
}
