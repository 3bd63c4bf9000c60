package installation;

import java.io.IOException;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.CrossProcessLock;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.local.PersistedInstallationEntry;

public final class InstallationRunnable implements Runnable {

  public final FirebaseInstallations installation;

  // 1: validate the persisted entry, other: run FirebaseInstallations.b()
  public final int mode;

  public InstallationRunnable(FirebaseInstallations installation, int mode) {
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
        PersistedInstallationEntry
            localRegistrationEntry;
        // The entry is read under the static lock. The finally block releases
        // the cross-process lock even if readPersistedInstallationEntryValue() throws.
        synchronized (FirebaseInstallations.lockGenerateFid) {
          FirebaseApp firebaseApp = installation.firebaseApp;
          firebaseApp.checkNotDeleted();
          CrossProcessLock crossProcessLock =
              CrossProcessLock.acquire(firebaseApp.applicationContext);
          try {
            localRegistrationEntry = installation.persistedInstallation.readPersistedInstallationEntryValue();

          } finally {
            if (crossProcessLock != null) {
              crossProcessLock.releaseAndClose();
            }
          }
        }
        PersistedInstallationEntry
            prefsEntry;
        try {
          // Entries with status 5 or 3 always go through registerFidWithServer(). Any other status proceeds only if
          // utils.isAuthTokenExpired() accepts it; otherwise the method returns without side effects.
          if (localRegistrationEntry.registrationStatus == 5 || localRegistrationEntry.registrationStatus == 3) {
            prefsEntry = installation.registerFidWithServer(localRegistrationEntry);
          } else {
            if (!installation.utils.isAuthTokenExpired(localRegistrationEntry)) {
              return;
            }
            prefsEntry = installation.fetchAuthTokenFromServer(localRegistrationEntry);
          }
        } catch (FirebaseInstallationsException e) {
          installation.triggerOnException(e);
          return;
        }

        // insertOrUpdatePrefs() and updateFidListener() run before any result is reported, and status 4 additionally triggers updateCacheFid()
        // with field firebaseInstallationId.
        installation.insertOrUpdatePrefs(prefsEntry);
        installation.updateFidListener(localRegistrationEntry, prefsEntry);
        if (prefsEntry.registrationStatus == 4) {
          installation.updateCacheFid(prefsEntry.firebaseInstallationId);
        }
        // Statuses 5, 1 and 2 report failure through triggerOnException(). Every other status goes to triggerOnStateReached().
        if (prefsEntry.registrationStatus == 5) {

          installation.triggerOnException(new FirebaseInstallationsException());
        } else if (prefsEntry.registrationStatus == 1 || prefsEntry.registrationStatus == 2) {
          installation.triggerOnException(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
        } else {
          installation.triggerOnStateReached(prefsEntry);
        }

        break;
      }
      default:
        installation.b();
        break;
    }
  }
}
