// Stand-in for Firebase's Component.
package com.google.firebase.components;

import java.util.Set;

/**
 * Has no provided interfaces or instantiation kind, unlike Firebase's.
 */
public final class Component {
    public final Set<Dependency> dependencies;
    public final ComponentFactory factory;
    public final Set<Class<?>> publishedEvents;

    public Component(Set<Dependency> dependencies, ComponentFactory factory, Set<Class<?>> publishedEvents) {
        this.dependencies = dependencies;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}
