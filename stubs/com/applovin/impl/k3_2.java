// Stand-in for AppLovin: SDK-internal class, only the members the decompiled branches call (they do nothing).
package com.applovin.impl;

public class k3_2 {
    public interface a_2 {
        Object a(Object value);
    }
}
