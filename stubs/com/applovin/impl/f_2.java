// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

public class f_2 {
    public static void a(f_2 owner, b_2 listener, String apiKey, String scopeId) {
    }

    public static final class b_2 {
    }
}
