// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

public class m3 {
    public static Object c(Long value) {
        return null;
    }
}
