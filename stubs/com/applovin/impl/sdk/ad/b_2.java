// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.y4_2;

/**
 * Every method ignores its argument and returns null.
 */
public class b_2 {
    public static Object B(y4_2 value) {
        return null;
    }

    public static Object I(y4_2 value) {
        return null;
    }

    public static Object J(y4_2 value) {
        return null;
    }

    public static Object O(y4_2 value) {
        return null;
    }

    public static Object P(y4_2 value) {
        return null;
    }

    public static Object u(y4_2 value) {
        return null;
    }

    public static Object z(y4_2 value) {
        return null;
    }
}
