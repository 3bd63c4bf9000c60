/*
 * A map key that pairs a type with a set flag. Two keys are equal only when both parts match, so
 * the single and set lookups of one type stay apart, and hashCode combines both parts to stay
 * consistent with equals.
 */
package components;

import java.util.Objects;

public final class DependencyKey {
    public final ComponentType type;
    public final boolean set;

    public DependencyKey(ComponentType type, boolean set) {
        this.type = type;
        this.set = set;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DependencyKey && ((DependencyKey) other).type.equals(type) && ((DependencyKey) other).set == set;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, set);
    }
}
