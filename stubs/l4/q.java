// Stand-in for Firebase's Qualified (renamed l4.q): a component type.
package l4;

public final class q {
    public final Class<?> type;

    private q(Class<?> type) {
        this.type = type;
    }

    public static q a(Class<?> type) {
        return new q(type);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof q && ((q) o).type == type;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
