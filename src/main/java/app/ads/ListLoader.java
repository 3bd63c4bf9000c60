package app.ads;

import android.content.Context;
import android.os.Bundle;

import app.startup.TaskSupport;

import java.util.Map;

/**
 * Logs an ad event with its parameters through the analytics facade (TaskSupport.logEvent).
 */
public final class ListLoader {
    private static final ListLoader INSTANCE = new ListLoader();

    public static ListLoader getInstance() {
        return INSTANCE;
    }

    public static void load(Context context, String eventName, Map<String, String> params) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        TaskSupport.logEvent(context, eventName, bundle);
    }
}
