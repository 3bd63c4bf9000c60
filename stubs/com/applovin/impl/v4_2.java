// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

public class v4_2 {
    public static void b(v4_2 owner) {
    }
}
