// Stand-in for AppLovin: SDK-internal class, only the members the decompiled branches call (they do nothing).
package com.applovin.impl.mediation.ads;

public class a_2 {
    public static final class a_3 {
    }
}
