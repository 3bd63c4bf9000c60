// Stand-in for AppLovin: SDK-internal class, only the members the decompiled branches call (they do nothing).
package com.applovin.impl;

public class w5_2 {
    public static void e(w5_2 owner) {
    }
}
