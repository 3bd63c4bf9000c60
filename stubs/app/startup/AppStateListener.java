// Stand-in for FirebaseApp's background-state listener: the app it belongs to.
package app.startup;

public final class AppStateListener {
    public final FirebaseAppHolder app;

    public AppStateListener(FirebaseAppHolder app) {
        this.app = app;
    }
}
