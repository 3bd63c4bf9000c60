// Stand-in for Firebase's transport registrar: nothing is sent from here.
package com.google.firebase.datatransport;

import com.google.firebase.components.RestrictedComponentContainer;

public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    public static Object a(RestrictedComponentContainer container) {
        return null;
    }
}
