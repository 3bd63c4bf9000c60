// Stand-in for ironSource / LevelPlay: SDK internal, called members only; they do nothing.
package com.ironsource;

public class o9 {
    public static o9 d() {
        return new o9();
    }

    public void a(Throwable error) {
    }
}
