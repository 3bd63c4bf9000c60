// Stand-in for AppLovin: SDK-internal class, only the members the decompiled branches call (they do nothing).
package com.applovin.impl.mediation;

public class d {
    public static final class b_2 {
    }
}
