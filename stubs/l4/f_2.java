// Stand-in for Firebase's ComponentRuntime (renamed l4.f_2): the components by type; none are registered here.
package l4;

public final class f_2 {
    public Object get(Class<?> type) {
        return null;
    }
}
