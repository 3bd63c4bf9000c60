// Stand-in for ironSource / LevelPlay: SDK-internal class, only the members the decompiled branches call (they do nothing).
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
