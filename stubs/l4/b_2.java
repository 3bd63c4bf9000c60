// Stand-in for Firebase's Component (renamed l4.b_2).
package l4;

import java.util.Set;

public final class b_2 {
    public final Set<i_2> c;
    public final e_2 f;
    public final Set<Class<?>> g;

    public b_2(Set<i_2> dependencies, e_2 factory, Set<Class<?>> publishedEvents) {
        c = dependencies;
        f = factory;
        g = publishedEvents;
    }
}
