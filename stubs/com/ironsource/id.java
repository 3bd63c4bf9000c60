// Stand-in for ironSource / LevelPlay: SDK internal, called members only; they do nothing.
package com.ironsource;

public class id {
    public static void H(id instance) {
    }

    public static void I(id instance) {
    }

    public static void K(id instance) {
    }

    public static void L(id instance) {
    }

    public static void M(id instance) {
    }

    public static void N(id instance) {
    }

    public static void J(id instance, int index, String value) {
    }
}
