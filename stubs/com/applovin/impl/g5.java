// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

public class g5 {
    public static void e(g5 owner, u4_2 task, t4_2.a_2 listener) {
    }
}
