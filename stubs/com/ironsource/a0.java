// Stand-in for ironSource / LevelPlay: SDK-internal class, only the members the decompiled branches call (they do nothing).
package com.ironsource;

public class a0 {
    public static void f(a0 service) {
    }

    public static void h(a0 service) {
    }

    public static void i(a0 service) {
    }
}
