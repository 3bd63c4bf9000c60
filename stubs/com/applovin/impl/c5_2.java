// Stand-in for AppLovin: SDK-internal class, only the members the decompiled branches call (they do nothing).
package com.applovin.impl;

public class c5_2 {
    public static void e(c5_2 owner) {
    }
}
