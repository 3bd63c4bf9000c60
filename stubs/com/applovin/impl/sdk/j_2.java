// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl.sdk;

public class j_2 {
}
