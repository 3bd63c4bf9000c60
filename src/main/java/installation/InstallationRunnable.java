package installation;

import java.io.IOException;

import E8.i_2;
import com.google.firebase.FirebaseApp;
import installation.c;
import installation.e_2;

public final class InstallationRunnable implements Runnable {

  public final c installation;

  // 1: validate the persisted entry, other: run c.b()
  public final int mode;

  public InstallationRunnable(c installation, int mode) {
    this.mode = mode;
    this.installation = installation;
  }

  @Override
  public void run() {
    // Mode 0 and the default both call b(); only 1 differs.
    switch (mode) {
      case 0:
        installation.b();
        break;
      case 1: {
        c installation_ = installation;
        y4.b_2
            localRegistrationEntry;
        // The entry is read under the static lock. The finally block releases
        // persistedInstallation even if L() throws.
        synchronized (c.m) {
          FirebaseApp firebaseApp = installation_.a;
          firebaseApp.checkNotDeleted();
          i_2 persistedInstallation =
              i_2.k(firebaseApp.applicationContext);
          try {
            localRegistrationEntry = installation_.c_3.L();

          } finally {
            if (persistedInstallation != null) {
              persistedInstallation.N();
            }
          }
        }
        y4.b_2
            prefsEntry;
        try {
          // Entries with status 5 or 3 always go through i(). Any other status proceeds only if
          // d.a() accepts it; otherwise the method returns without side effects.
          if (localRegistrationEntry.b == 5 || localRegistrationEntry.b == 3) {
            prefsEntry = installation_.i(localRegistrationEntry);
          } else {
            if (!installation_.d.a(localRegistrationEntry)) {
              return;
            }
            prefsEntry = installation_.c(localRegistrationEntry);
          }
        } catch (e_2 e) {
          installation_.j(e);
          return;
        }

        // f() and m() run before any result is reported, and status 4 additionally triggers l()
        // with field a.
        installation_.f(prefsEntry);
        installation_.m(localRegistrationEntry, prefsEntry);
        if (prefsEntry.b == 4) {
          installation_.l(prefsEntry.a);
        }
        // Statuses 5, 1 and 2 report failure through j(). Every other status goes to k().
        if (prefsEntry.b == 5) {

          installation_.j(new e_2());
        } else if (prefsEntry.b == 1 || prefsEntry.b == 2) {
          installation_.j(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
        } else {
          installation_.k(prefsEntry);
        }

        break;
      }
      default:
        installation.b();
        break;
    }
  }
}
