// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

public class w5_2 {
    public static void e(w5_2 owner) {
    }
}
