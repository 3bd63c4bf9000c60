// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

public class z4_2 {
    public static void a(z4_2 owner, Thread thread, long time) {
    }
}
