// Stand-in for the FloatWindow library's registry of windows by tag (FloatWindow.destroy), under the name the code uses.
package util;

import floatwindow.FloatWindowImpl;

import java.util.Map;

public final class NullabilityUtils {
    public static Map<String, FloatWindowImpl> windowMap;

    private NullabilityUtils() {
    }

    public static void destroy(String tag) {
        if (windowMap == null || !windowMap.containsKey(tag)) return;
        windowMap.remove(tag).dismiss();
    }
}
