/*
 * An immutable value for the graph check. The sets are stored as given, not copied, so later
 * changes to them show here too.
 */
package components;

import java.util.Set;

/** A component for AppUtils.checkDependencyGraph: the types it provides, its dependencies and its kind. */
public final class ComponentDescriptor {
    public final Set<ComponentType> providedTypes;
    public final Set<DependencyEdge> dependencies;
    public final int kind;

    public ComponentDescriptor(Set<ComponentType> providedTypes, Set<DependencyEdge> dependencies, int kind) {
        this.providedTypes = providedTypes;
        this.dependencies = dependencies;
        this.kind = kind;
    }

    @Override
    public String toString() {
        // Only the provided types appear; for example, one String type prints as
        // Component[java.lang.String].
        return "Component" + providedTypes;
    }
}
