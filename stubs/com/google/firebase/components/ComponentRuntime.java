// Stand-in for Firebase's ComponentRuntime: the components by type; none are registered here.
package com.google.firebase.components;

public final class ComponentRuntime {
    public Object get(Class<?> type) {
        return null;
    }
}
