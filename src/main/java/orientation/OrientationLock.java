/*
 * The static map is shared by all activities and keeps its entries until they are removed.
 * isReversed is true for display rotations of 180 and 270 degrees.
 */
package orientation;

import android.app.Activity;
import android.view.Surface;

import java.util.HashMap;

/** The orientations locked while a permission request shows, by activity hash. */
public final class OrientationLock {
    public static final HashMap<Integer, Integer> lockedOrientations = new HashMap<>();

    public static boolean isReversed(Activity activity) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        return rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270;
    }
}
