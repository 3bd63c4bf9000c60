// Stand-in for ironSource / LevelPlay: SDK internal, called members only; they do nothing.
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
