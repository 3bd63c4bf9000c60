// Stand-in for Firebase Installations' FirebaseInstallations (renamed installation.c): keeps one local entry, registers with no server.
package installation;

import android.util.Log;

import com.google.firebase.FirebaseApp;

import y4.b_2;

public final class c {
    public static final Object m = new Object();

    /** The persisted entry. */
    public static final class Store {
        b_2 entry = new b_2(null, 0);

        public b_2 L() {
            return entry;
        }
    }

    /** Decides whether an entry needs a new token. */
    public static final class Check {
        public boolean a(b_2 entry) {
            return entry.a == null;
        }
    }

    public final FirebaseApp a;
    public final Store c_3 = new Store();
    public final Check d = new Check();

    public c(FirebaseApp app) {
        a = app;
    }

    public void b() {
        Log.i("FirebaseInstallations", "registration skipped: no server here");
    }

    public b_2 i(b_2 entry) {
        return entry;
    }

    public b_2 c(b_2 entry) throws e_2 {
        return entry;
    }

    public void f(b_2 entry) {
        synchronized (m) {
            c_3.entry = entry;
        }
    }

    public void m(b_2 previous, b_2 current) {
    }

    public void l(String id) {
    }

    public void j(Exception e) {
        Log.w("FirebaseInstallations", "installation failed", e);
    }

    public void k(b_2 entry) {
    }
}
