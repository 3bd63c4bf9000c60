// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

public class v_2 {
    public static void k(v_2 owner) {
    }
}
