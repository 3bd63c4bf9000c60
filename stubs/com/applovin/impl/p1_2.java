// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

public class p1_2 {
    public static void a(p1_2 owner, String value) {
    }

    public static void e(p1_2 owner) {
    }
}
