/*
 * Shared instance that tracks banner ViewGroups in two weak maps: watched holds the runnable to
 * post when a container returns, and detached marks containers set aside. detach marks one;
 * reattach unmarks it and posts its runnable if one is watched; unwatch drops both entries. Weak
 * keys let a container that is otherwise unreachable be collected without an explicit unwatch. As
 * an ItemParser, it also turns a JSON array string into a list of its elements.
 */
package app.config2;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

import org.json.JSONArray;

/**
 * Watches banner containers: one that is paused before its banner showed gets the banner loaded
 * again when it resumes.
 */
public final class AdCacheHelper implements ItemParser {
    public static final AdCacheHelper instance = new AdCacheHelper();
    /**
     * Both maps are guarded by the AdCacheHelper class lock, the same lock the static synchronized
     * isDetached uses.
     */
    private static final WeakHashMap<ViewGroup, Boolean> detached = new WeakHashMap<>();
    private static final WeakHashMap<ViewGroup, Runnable> watched = new WeakHashMap<>();
    // The ad-config list cached on disk: its file and its load state (2 = failed).
    public final String fileName = "ad_config_list";
    public final AtomicInteger state = new AtomicInteger();

    /** The cache file name of an image url: its last path segment. */
    public static String fileNameFor(String url) {
        // Example: "a/b/c.png" gives "c.png". A url without '/' is returned whole, because
        // lastIndexOf gives -1 and substring starts at 0.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /** The items of a JSON array value; none when it is empty or not an array. */
    public ArrayList parseEntries(String value, MyApplication application) {
        ArrayList list = new ArrayList();
        try {
            JSONArray array = new JSONArray(value);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public ArrayList parse(String value, MyApplication application) {
        return parseEntries(value, application);
    }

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
