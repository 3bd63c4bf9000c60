// Stand-in for ironSource / LevelPlay: SDK internal, called members only; they do nothing.
package com.ironsource;

public class a0 {
    public static void f(a0 service) {
    }

    public static void h(a0 service) {
    }

    public static void i(a0 service) {
    }
}
