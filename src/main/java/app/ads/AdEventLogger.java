/*
 * Turns a string map into a Bundle and hands it, with the event name, to TaskSupport.logEvent; the
 * instance is shared, but logEvent itself is static.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

import app.startup.TaskSupport;

import java.util.Map;

/**
 * Logs an ad event with its parameters through the analytics facade (TaskSupport.logEvent).
 */
public final class AdEventLogger {
    private static final AdEventLogger INSTANCE = new AdEventLogger();

    public static AdEventLogger getInstance() {
        return INSTANCE;
    }

    public static void logEvent(Context context, String eventName, Map<String, String> params) {
        Bundle bundle = new Bundle();
        // Each value is put as a string under its key; params must not be null, or the loop
        // throws.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        TaskSupport.logEvent(context, eventName, bundle);
    }
}
