/*
 * Reacts to the app moving between foreground and background by walking every registered
 * FirebaseApp and its state listeners. On a move to the foreground, each listener's app registers
 * a heartbeat; a move to the background only touches the app reference. Apps whose automatic
 * resource management flag is off are skipped.
 */
package app.startup;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundListener implements BackgroundDetector.BackgroundStateChangeListener {

    /**
     * Shared slot for a single listener, held in an AtomicReference so reads and writes are
     * visible across threads.
     */
    public static final AtomicReference<BackgroundListener> instance = new AtomicReference<>();

    @Override
    public final void onBackgroundStateChanged(boolean background) {
        synchronized (FirebaseApp.LOCK) {
            // Holding FirebaseApp.LOCK and iterating over a copy of the instances keeps the walk
            // off the live map.
            Iterator<FirebaseApp> it = new ArrayList<>(FirebaseApp.INSTANCES.values()).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                FirebaseApp firebaseApp = it.next();
                if (firebaseApp.automaticResourceManagementEnabled.get()) {
                    for (AppStateListener listener : (CopyOnWriteArrayList<AppStateListener>) firebaseApp.backgroundStateChangeListeners) {
                        FirebaseApp firebaseAppRef = listener.app;
                        if (!background) {
                            ((DefaultHeartBeatController) firebaseAppRef.defaultHeartBeatController.get()).registerHeartBeat();
                        } else {
                            // getClass throws NullPointerException if the listener's app is null,
                            // so a background change still dereferences it.
                            firebaseAppRef.getClass();
                        }
                    }
                }
            }
        }
    }
}
