// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

public class w1_2 {
    public static void a(w1_2 owner) {
    }
}
