/*
 * Equality rests on the wrapped Class alone, so two wrappers of the same class are equal and hash
 * alike. That makes the type usable as a set element or map key.
 */
package components;

/** A type that a component provides or depends on. */
public final class ComponentType {
    public final Class<?> type;

    public ComponentType(Class<?> type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ComponentType && ((ComponentType) other).type.equals(type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return type.getName();
    }
}
