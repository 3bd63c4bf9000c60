// Stand-in for AppLovin: SDK-internal class, only the members the decompiled branches call (they do nothing).
package com.applovin.impl;

public class w1_2 {
    public static void a(w1_2 owner) {
    }
}
