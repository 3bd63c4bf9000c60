// Stand-in for AppLovin: SDK-internal class, only the members the decompiled branches call (they do nothing).
package com.applovin.impl;

public class b5_2 {
    public static void e(b5_2 owner, d3 item) {
    }
}
