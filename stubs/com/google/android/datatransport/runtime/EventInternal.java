// Stand-in for Google's datatransport runtime: SDK internal (an event), called members only.
package com.google.android.datatransport.runtime;

public class EventInternal {
}
