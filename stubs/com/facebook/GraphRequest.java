// Stand-in for the Facebook SDK's GraphRequest: a request that is never sent.
package com.facebook;

public class GraphRequest {
}
