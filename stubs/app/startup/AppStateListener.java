// Stand-in for FirebaseApp's background-state listener: the app it belongs to.
package app.startup;

import com.google.firebase.FirebaseApp;

public final class AppStateListener {
    public final FirebaseApp app;

    public AppStateListener(FirebaseApp app) {
        this.app = app;
    }
}
