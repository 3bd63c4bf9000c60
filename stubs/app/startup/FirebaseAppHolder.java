// Stand-in for Firebase's FirebaseApp (also read as app.startup.g_2), under the names the code uses: one default app, no components.
package app.startup;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Lazy;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

public final class FirebaseAppHolder {
    public static final Object LOCK = new Object();
    public static final Map<String, FirebaseAppHolder> INSTANCES = new HashMap<>();
    private static final String DEFAULT_APP_NAME = "[DEFAULT]";

    public final Context applicationContext;
    public final AtomicBoolean notifyOnBackground = new AtomicBoolean();
    public final CopyOnWriteArrayList<AppStateListener> backgroundListeners = new CopyOnWriteArrayList<>();
    public final Lazy lazyController = new Lazy(DefaultHeartBeatController::new);
    public final ComponentRuntime components = new ComponentRuntime();

    private FirebaseAppHolder(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static FirebaseAppHolder initialize(Context context) {
        synchronized (LOCK) {
            FirebaseAppHolder app = INSTANCES.get(DEFAULT_APP_NAME);
            if (app == null) {
                app = new FirebaseAppHolder(context);
                INSTANCES.put(DEFAULT_APP_NAME, app);
            }
            return app;
        }
    }

    public static FirebaseAppHolder getInstance() {
        synchronized (LOCK) {
            FirebaseAppHolder app = INSTANCES.get(DEFAULT_APP_NAME);
            if (app == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
            return app;
        }
    }

    public void checkNotDeleted() {
    }

    public String getPersistenceKey() {
        return DEFAULT_APP_NAME;
    }
}
