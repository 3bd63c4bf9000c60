// Stand-in for Firebase's ComponentRuntime (renamed l4.f_2): the components by type; none are registered here.
package l4;

import java.util.HashMap;
import java.util.Map;

public final class f_2 {
    private final Map<Class<?>, Object> components = new HashMap<>();

    public synchronized Object get(Class<?> type) {
        return components.get(type);
    }
}
