// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl;

import java.util.concurrent.Executor;

public class j4_2 {
    public static void c(j4_2 owner, b_2 listener) {
    }

    public static void d(j4_2 owner, Executor executor, b_2 listener) {
    }

    public static final class b_2 {
    }
}
