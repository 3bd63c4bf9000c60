// Stand-in for Google's datatransport runtime: SDK internal (a transport context: its backend name), called members only.
package com.google.android.datatransport.runtime;

public class TransportContext {
    public String backendName;
}
