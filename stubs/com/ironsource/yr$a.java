// Stand-in for ironSource / LevelPlay: SDK-internal class, only the members the decompiled branches call (they do nothing).
package com.ironsource;

public class yr$a {
    public static void b(kr source, qr request) {
    }

    public static void c(qr request, mr config) {
    }
}
