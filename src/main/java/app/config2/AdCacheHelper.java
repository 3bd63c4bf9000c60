package app.config2;

import android.view.ViewGroup;

import java.util.WeakHashMap;

/**
 * Watches banner containers: one that is paused before its banner showed gets the banner loaded
 * again when it resumes.
 */
public final class AdCacheHelper {
    public static final AdCacheHelper instance = new AdCacheHelper();
    private static final WeakHashMap<ViewGroup, Boolean> detached = new WeakHashMap<>();
    private static final WeakHashMap<ViewGroup, Runnable> watched = new WeakHashMap<>();

    public static synchronized boolean isDetached(ViewGroup viewGroup) {
        return detached.containsKey(viewGroup);
    }

    public void watch(ViewGroup viewGroup, Runnable onReturn) {
        synchronized (AdCacheHelper.class) {
            watched.put(viewGroup, onReturn);
        }
    }

    public void unwatch(ViewGroup viewGroup) {
        synchronized (AdCacheHelper.class) {
            watched.remove(viewGroup);
            detached.remove(viewGroup);
        }
    }

    public void detach(ViewGroup viewGroup) {
        synchronized (AdCacheHelper.class) {
            detached.put(viewGroup, Boolean.TRUE);
        }
    }

    public void reattach(ViewGroup viewGroup) {
        Runnable onReturn;
        synchronized (AdCacheHelper.class) {
            detached.remove(viewGroup);
            onReturn = watched.get(viewGroup);
        }
        if (onReturn != null) {
            viewGroup.post(onReturn);
        }
    }
}
