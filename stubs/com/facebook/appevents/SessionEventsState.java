// Stand-in for the Facebook SDK's SessionEventsState: an SDK-internal value, never built here.
package com.facebook.appevents;

public class SessionEventsState {
}
