// Stand-in for the Facebook SDK's AppEvent: an SDK-internal value, never built here.
package com.facebook.appevents;

public class AppEvent {
}
