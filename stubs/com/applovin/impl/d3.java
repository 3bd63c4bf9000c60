// Stand-in for AppLovin: SDK-internal class, only the members the decompiled branches call (they do nothing).
package com.applovin.impl;

public class d3 {
    public static Object i(y4_2 value) {
        return null;
    }
}
