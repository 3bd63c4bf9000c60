// Stand-in for Google's datatransport runtime: SDK internal (the CCT backend), called members only; it does not decorate.
package com.google.android.datatransport.cct;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.backends.TransportBackend;

public class CctTransportBackend implements TransportBackend {
    /**
     * Returns the event unchanged; the CCT backend adds device fields.
     */
    public EventInternal decorate(EventInternal event) {
        return event;
    }
}
