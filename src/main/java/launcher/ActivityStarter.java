/*
 * Common interface over the two ways of starting an activity, so callers need not know the host
 * type.
 */
package launcher;

import android.content.Intent;

/** Starts activities, as an Activity or a Fragment does. */
public interface ActivityStarter {
    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);
}
