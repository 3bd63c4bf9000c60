// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

import com.applovin.impl.mediation.MaxErrorImpl;

public class x5 {
    public static void l(x5 owner) {
    }

    public static void m(x5 owner, MaxErrorImpl error) {
    }
}
