// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

import com.applovin.impl.mediation.MaxErrorImpl;

public class y5 {
    public static void e(y5 owner, MaxErrorImpl error) {
    }

    public static void h(y5 owner) {
    }
}
