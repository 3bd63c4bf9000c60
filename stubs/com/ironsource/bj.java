// Stand-in for ironSource / LevelPlay: SDK-internal class, only the members the decompiled branches call (they do nothing).
package com.ironsource;

public class bj {
    public static void e(bj session) {
    }

    public static void f(bj session) {
    }

    public static void g(bj session) {
    }

    public static void h(bj session) {
    }
}
