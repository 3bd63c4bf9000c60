// Stand-in for Google's datatransport runtime: SDK internal (the backend registry); no backend is registered.
package com.google.android.datatransport.runtime.backends;

public class BackendRegistry {
    /**
     * Always null in this stub; no backend is ever found.
     */
    public TransportBackend get(String name) {
        return null;
    }
}
