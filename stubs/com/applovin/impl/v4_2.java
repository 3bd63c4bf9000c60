// Stand-in for AppLovin: SDK-internal class, only the members the decompiled branches call (they do nothing).
package com.applovin.impl;

public class v4_2 {
    public static void b(v4_2 owner) {
    }
}
