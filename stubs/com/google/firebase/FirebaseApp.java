// Stand-in for Firebase's FirebaseApp: one default app, no components.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Lazy;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.startup.AppStateListener;

public final class FirebaseApp {
    public static final Object LOCK = new Object();
    public static final Map<String, FirebaseApp> INSTANCES = new HashMap<>();
    private static final String DEFAULT_APP_NAME = "[DEFAULT]";

    public final Context applicationContext;
    public final AtomicBoolean automaticResourceManagementEnabled = new AtomicBoolean();
    public final CopyOnWriteArrayList<AppStateListener> backgroundStateChangeListeners = new CopyOnWriteArrayList<>();
    public final Lazy defaultHeartBeatController = new Lazy(DefaultHeartBeatController::new);
    public final ComponentRuntime componentRuntime = new ComponentRuntime();

    private FirebaseApp(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /**
     * Always creates the app; the real call returns null when no options are found in the
     * resources.
     */
    public static FirebaseApp initializeApp(Context context) {
        synchronized (LOCK) {
            FirebaseApp app = INSTANCES.get(DEFAULT_APP_NAME);
            if (app == null) {
                app = new FirebaseApp(context);
                INSTANCES.put(DEFAULT_APP_NAME, app);
            }
            return app;
        }
    }

    public static FirebaseApp getInstance() {
        synchronized (LOCK) {
            FirebaseApp app = INSTANCES.get(DEFAULT_APP_NAME);
            if (app == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
            return app;
        }
    }

    /**
     * Never throws here; the real check fails once the app is deleted.
     */
    public void checkNotDeleted() {
    }

    public String getPersistenceKey() {
        return DEFAULT_APP_NAME;
    }
}
