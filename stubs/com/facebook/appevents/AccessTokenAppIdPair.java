// Stand-in for the Facebook SDK's AccessTokenAppIdPair: an SDK-internal value, never built here.
package com.facebook.appevents;

public class AccessTokenAppIdPair {
}
