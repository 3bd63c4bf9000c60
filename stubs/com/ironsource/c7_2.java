// Stand-in for ironSource / LevelPlay: SDK internal, called members only; they do nothing.
package com.ironsource;

public class c7_2 {
    public static void b(c7_2 owner, rj instance, vg listener) {
    }
}
