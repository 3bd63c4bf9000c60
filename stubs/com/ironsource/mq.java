// Stand-in for ironSource / LevelPlay: SDK internal, called members only; they do nothing.
package com.ironsource;

public class mq {
    public static void f(mq instance) {
    }

    public static void g(mq instance) {
    }

    public static void h(mq instance) {
    }

    public static void j(mq instance) {
    }

    public static void k(mq instance) {
    }
}
