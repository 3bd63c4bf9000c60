// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

public class d3 {
    public static Object i(y4_2 value) {
        return null;
    }
}
