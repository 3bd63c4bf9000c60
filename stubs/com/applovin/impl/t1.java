// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

public class t1 {
    public static void D(t1 owner, String value) {
    }
}
