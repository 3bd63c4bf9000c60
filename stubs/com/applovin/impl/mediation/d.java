// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl.mediation;

public class d {
    public static final class b_2 {
    }
}
