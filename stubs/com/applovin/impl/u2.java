// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

public class u2 {
    public static Object t(y4_2 value) {
        return null;
    }

    public static Object u(y4_2 value) {
        return null;
    }

    public static Object v(y4_2 value) {
        return null;
    }

    public static Object w(y4_2 value) {
        return null;
    }

    public static Object x(y4_2 value) {
        return null;
    }

    public static Object z(y4_2 value) {
        return null;
    }
}
