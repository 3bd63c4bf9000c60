// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

public class c5_2 {
    public static void e(c5_2 owner) {
    }
}
