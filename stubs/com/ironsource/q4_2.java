// Stand-in for ironSource / LevelPlay: SDK internal, called members only; they do nothing.
package com.ironsource;

public class q4_2 {
    public static class c {
        public static void b(q4_2 owner, String value, d listener) {
        }
    }

    public static final class d {
    }
}
