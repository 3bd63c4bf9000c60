// Stand-in for ironSource / LevelPlay: SDK internal, called members only; they do nothing.
package com.ironsource;

public class yr$a {
    public static void b(kr source, qr request) {
    }

    public static void c(qr request, mr config) {
    }
}
