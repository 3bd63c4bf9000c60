/*
 * The constructor takes OrientationEventListener's default sensor rate, and the callback has an
 * empty body.
 */
package worker;

import android.content.Context;
import android.view.OrientationEventListener;

/** The joystick service's device-orientation listener; the service disables it when it ends. */
public class OrientationListener extends OrientationEventListener {
    public OrientationListener(Context context) {
        super(context);
    }

    @Override
    public void onOrientationChanged(int orientation) {
    }
}
