// Stand-in for AppLovin: SDK-internal class, only the members the decompiled branches call (they do nothing).
package com.applovin.impl;

public class t1 {
    public static void D(t1 owner, String value) {
    }
}
