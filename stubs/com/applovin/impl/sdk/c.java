// Stand-in for AppLovin: SDK internal, called members only; they do nothing.
package com.applovin.impl.sdk;

import java.io.File;

public class c {
    public static void b(c owner, File zipFile, c_2 callback, a_2 operation) {
    }

    public static final class a_2 {
    }

    public static final class c_2 {
    }
}
