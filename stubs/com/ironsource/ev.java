// Stand-in for ironSource / LevelPlay: SDK internal, called members only; they do nothing.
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
