// Stand-in for Google's datatransport runtime: SDK internal (a transport backend), called members only.
package com.google.android.datatransport.runtime.backends;

public interface TransportBackend {
}
