// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

public class b5_2 {
    public static void e(b5_2 owner, d3 item) {
    }
}
