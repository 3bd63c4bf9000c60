// Stand-in for ironSource / LevelPlay: SDK-internal class, only the members the decompiled branches call (they do nothing).
package com.ironsource;

public class c7_2 {
    public static void b(c7_2 owner, rj instance, vg listener) {
    }
}
