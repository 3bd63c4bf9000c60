// Stand-in for Firebase's transport registrar: nothing is sent from here.
package com.google.firebase.datatransport;

import C4.A_2;

public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    public static Object a(A_2 container) {
        return null;
    }
}
