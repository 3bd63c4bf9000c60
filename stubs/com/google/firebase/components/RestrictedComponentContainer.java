// Stand-in for Firebase's RestrictedComponentContainer.
package com.google.firebase.components;

import java.util.Set;

public final class RestrictedComponentContainer {
    /**
     * No checks here; the real container rejects interfaces that were not declared.
     */
    public Set<Qualified> allowedDirectInterfaces, allowedProviderInterfaces, allowedSetDirectInterfaces;
    public ComponentRuntime delegateContainer;
}
