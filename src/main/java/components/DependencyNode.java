/*
 * A graph node whose two edge sets start empty and are filled by the caller. It uses identity
 * equality, so distinct nodes never collapse into one in these HashSets.
 */
package components;

import java.util.HashSet;
import java.util.Set;

public final class DependencyNode {
    public final ComponentDescriptor component;
    public final Set<DependencyNode> dependencies = new HashSet<>();
    public final Set<DependencyNode> dependents = new HashSet<>();

    public DependencyNode(ComponentDescriptor component) {
        this.component = component;
    }
}
