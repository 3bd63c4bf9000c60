/*
 * Holds the three values with no logic of its own; equality is identity, since equals is not
 * overridden.
 */
package components;

/** A component's dependency on a type; injection 0 is a direct one, and kind 2 matches non-zero-kind components. */
public final class DependencyEdge {
    public final ComponentType target;
    public final int kind;
    public final int injection;

    public DependencyEdge(ComponentType target, int kind, int injection) {
        this.target = target;
        this.kind = kind;
        this.injection = injection;
    }
}
