// Stand-in for ironSource / LevelPlay: SDK internal, called members only; they do nothing.
package com.ironsource;

public class h9 {
    public static final c a = new c();

    public static final class c {
        public h9 a(re validator) {
            return null;
        }
    }
}
