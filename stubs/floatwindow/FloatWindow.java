// Stand-in for the FloatWindow library's FloatWindow: its registry of windows by tag (destroy).
package floatwindow;

import java.util.Map;

public final class FloatWindow {
    public static Map<String, FloatWindowImpl> windowMap;

    private FloatWindow() {
    }

    public static void destroy(String tag) {
        if (windowMap == null || !windowMap.containsKey(tag)) return;
        windowMap.remove(tag).dismiss();
    }
}
