// Stand-in for AppLovin: SDK-internal class, only the members the decompiled branches call (they do nothing).
package com.applovin.impl;

public class h3 {
    public void notifyDataSetChanged() {
    }
}
