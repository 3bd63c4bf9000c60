package app.startup;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundListener implements BackgroundDetector.BackgroundStateChangeListener {

    public static final AtomicReference<BackgroundListener> instance = new AtomicReference<>();

    @Override
    public final void onBackgroundStateChanged(boolean background) {
        synchronized (FirebaseAppHolder.LOCK) {
            Iterator<FirebaseAppHolder> it = new ArrayList<>(FirebaseAppHolder.INSTANCES.values()).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                FirebaseAppHolder firebaseApp = it.next();
                if (firebaseApp.notifyOnBackground.get()) {
                    for (AppStateListener listener : (CopyOnWriteArrayList<AppStateListener>) firebaseApp.backgroundListeners) {
                        FirebaseAppHolder firebaseAppRef = listener.app;
                        if (!background) {
                            ((DefaultHeartBeatController) firebaseAppRef.lazyController.get()).registerHeartBeat();
                        } else {
                            firebaseAppRef.getClass();
                        }
                    }
                }
            }
        }
    }
}
