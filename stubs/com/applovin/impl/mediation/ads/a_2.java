// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl.mediation.ads;

public class a_2 {
    public static final class a_3 {
    }
}
