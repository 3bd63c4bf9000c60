// Stand-in for ironSource / LevelPlay: SDK-internal class, only the members the decompiled branches call (they do nothing).
package com.ironsource;

public class h9 {
    public static final c a = new c();

    public static final class c {
        public h9 a(re validator) {
            return null;
        }
    }
}
