// Stand-in for ironSource / LevelPlay: SDK-internal class, only the members the decompiled branches call (they do nothing).
package com.ironsource;

public class ev {
    public static void c(ev event) {
    }

    public static void d(ev event) {
    }

    public static void e(ev event, gp details) {
    }

    public static void f(ev event, gp details) {
    }
}
