// Stand-in for Firebase Messaging: SDK internal (the service that handles a message intent), called members only.
package app.common;

import android.content.Intent;

public interface IntentProcessor {
    void process(Intent intent);
}
